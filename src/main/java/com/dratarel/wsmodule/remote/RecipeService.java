/*
 * Builds and sends the recipe web service's SOAP calls: title, tag and ingredient searches,
 * fetching a recipe or recipe group, rating a recipe and reporting a recommendation. Each entry
 * method wraps its arguments in an anonymous RequestProcessor and passes it, with the operation
 * name, to the inherited executeAsyncRequest. The processor builds the request from the captured
 * arguments in getSoapEnvelope. It turns the raw reply into a model through the inherited
 * getResult in processResult, and hands back the caller's Response from getCallback. Optional
 * arguments such as limit, offset and countryId are replaced by the SoapPrimitive.NullSkip marker
 * when null, while recipe ids and ratings are set as given.
 */
package com.dratarel.wsmodule.remote;

import android.content.Context;

import com.dratarel.wsmodule.core.DeviceInfo;
import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.core.RequestProcessor;
import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.core.ServiceManager;
import com.dratarel.wsmodule.core.ServicesConstant;
import com.dratarel.wsmodule.models.ShopIds;
import com.dratarel.wsmodule.models.recipeservice.ReceivingService;
import com.dratarel.wsmodule.models.recipeservice.Recipe;
import com.dratarel.wsmodule.models.recipeservice.RecipeGroup;
import com.dratarel.wsmodule.models.recipeservice.RecipeInfos;
import com.dratarel.wsmodule.models.recipeservice.RecipeRating;
import com.dratarel.wsmodule.models.recipeservice.RecipeTags;
import com.dratarel.wsmodule.models.recipeservice.SearchByIngredients;
import com.dratarel.wsmodule.models.recipeservice.SearchByTags;

import java.util.ArrayList;

import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

/**
 * Bound to ServicesConstant.RECIPE_SERVICE through the superclass constructor; the class is
 * package-private, so code outside the package reaches it through Recipes.
 */
class RecipeService extends ServiceManager {

	RecipeService(Context ctx) {
		super(ctx, ServicesConstant.RECIPE_SERVICE);
	}

	// #####################################################################################
	// # Search by Title
	// #####################################################################################

	private RequestProcessor<ExtendedSoapSerializationEnvelope, RecipeInfos> getSearchByTitleProcessor(
			final String queryString, final RecipeTags tags,
			final ShopIds shops, final Integer limit, final Integer offset,
			final String countryId, final Response<RecipeInfos> response) {

		// A new processor is built for every call, and the anonymous class captures the final
		// parameters by reference, so the envelope is built from whatever those arguments hold
		// when getSoapEnvelope runs.
		return new RequestProcessor<ExtendedSoapSerializationEnvelope, RecipeInfos>() {
			@Override
			public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
				// Registers RecipeTags and ShopIds under the element names tags and shops with an
				// empty namespace, so the envelope can serialize the two vector-typed properties
				// added below.
				envelope.addMapping("", "tags", RecipeTags.class);
				envelope.addMapping("", "shops", ShopIds.class);

				// Only the operation element is in the service namespace; every parameter added
				// below uses the empty namespace.
				SoapObject bodyOut = new SoapObject(
						"http://recipe.mobile.server.shopapp.example/",
						"searchByTitle");
				envelope.setOutputSoapObject(bodyOut);

				// Parameters are appended in the order queryString, tags, shops, limit, offset,
				// countryId, and the SoapObject keeps that order. A null argument becomes
				// SoapPrimitive.NullSkip instead of null; for example searchByTitle("pasta", null,
				// null, 20, 0, null, r) sets tags, shops and countryId to that marker.
				PropertyInfo propInfo = new PropertyInfo();
				propInfo.namespace = "";
				propInfo.name = "queryString";
				propInfo.type = PropertyInfo.STRING_CLASS;
				propInfo.setValue(queryString != null ? queryString
						: SoapPrimitive.NullSkip);
				bodyOut.addProperty(propInfo);

				propInfo = new PropertyInfo();
				propInfo.namespace = "";
				propInfo.name = "tags";
				// Declared as a vector type, matching the RecipeTags mapping registered at the top
				// of this method.
				propInfo.type = PropertyInfo.VECTOR_CLASS;
				propInfo.setValue(tags != null ? tags : SoapPrimitive.NullSkip);
				bodyOut.addProperty(propInfo);

				propInfo = new PropertyInfo();
				propInfo.namespace = "";
				propInfo.name = "shops";
				propInfo.type = PropertyInfo.VECTOR_CLASS;
				propInfo.setValue(shops != null ? shops : SoapPrimitive.NullSkip);
				bodyOut.addProperty(propInfo);

				propInfo = new PropertyInfo();
				propInfo.namespace = "";
				propInfo.name = "limit";
				propInfo.type = PropertyInfo.INTEGER_CLASS;
				propInfo.setValue(limit != null ? limit : SoapPrimitive.NullSkip);
				bodyOut.addProperty(propInfo);

				propInfo = new PropertyInfo();
				propInfo.namespace = "";
				propInfo.name = "offset";
				propInfo.type = PropertyInfo.INTEGER_CLASS;
				propInfo.setValue(offset != null ? offset : SoapPrimitive.NullSkip);
				bodyOut.addProperty(propInfo);

				propInfo = new PropertyInfo();
				propInfo.namespace = "";
				propInfo.name = "countryId";
				propInfo.type = PropertyInfo.STRING_CLASS;
				propInfo.setValue(countryId != null ? countryId : SoapPrimitive.NullSkip);
				bodyOut.addProperty(propInfo);

				envelope.bodyOut = bodyOut;

				return envelope;
			}

			@Override
			public Object processResult(
					ExtendedSoapSerializationEnvelope envelope, Object result) {
				// Passes the raw reply to the inherited getResult with the target class and the
				// element name recipes. The tag and ingredient searches use the same pair, so all
				// three searches yield RecipeInfos.
				return getResult(RecipeInfos.class, result, "recipes", envelope);
			}

			@Override
			public Response<RecipeInfos> getCallback() {
				return response;
			}
		};
	}

	/**
	 * The operation name given to executeAsyncRequest is the same string as the SOAP element name
	 * built in the processor.
	 */
	void searchByTitle(String queryString, RecipeTags tags, ShopIds shops,
			Integer limit, Integer offset, String countryId, Response<RecipeInfos> response) {
		executeAsyncRequest(getSearchByTitleProcessor(queryString, tags, shops, limit, offset, countryId,
				response), "searchByTitle");
	}

	// #####################################################################################
	// # Get Recipe
	// #####################################################################################

	private RequestProcessor<ExtendedSoapSerializationEnvelope, Recipe> getRecipeProcessor(
			final Integer recipeId, final String countryId, final String countryAlpha2,
			final Response<Recipe> response) {

		return new RequestProcessor<ExtendedSoapSerializationEnvelope, Recipe>() {
			@Override
			public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();

				SoapObject bodyOut = new SoapObject(
						"http://recipe.mobile.server.shopapp.example/",
						"getRecipe");
				envelope.setOutputSoapObject(bodyOut);

				PropertyInfo propInfo = new PropertyInfo();
				propInfo.namespace = "";
				propInfo.name = "recipeId";
				propInfo.type = PropertyInfo.INTEGER_CLASS;
				// recipeId is set as given, without the NullSkip substitution applied to the two
				// country fields below.
				propInfo.setValue(recipeId);
				bodyOut.addProperty(propInfo);

				propInfo = new PropertyInfo();
				propInfo.namespace = "";
				propInfo.name = "countryId";
				propInfo.type = PropertyInfo.STRING_CLASS;
				propInfo.setValue(countryId != null ? countryId : SoapPrimitive.NullSkip);
				bodyOut.addProperty(propInfo);

				propInfo = new PropertyInfo();
				propInfo.namespace = "";
				// Filled from its own parameter here, but the only caller, getRecipe, passes its
				// countryId into this slot as well.
				propInfo.name = "countryAlpha2";
				propInfo.type = PropertyInfo.STRING_CLASS;
				propInfo.setValue(countryAlpha2 != null ? countryAlpha2 : SoapPrimitive.NullSkip);
				bodyOut.addProperty(propInfo);

				envelope.bodyOut = bodyOut;

				return envelope;
			}

			@Override
			public Object processResult(
					ExtendedSoapSerializationEnvelope envelope, Object result) {
				return getResult(Recipe.class, result, "recipe", envelope);
			}

			@Override
			public Response<Recipe> getCallback() {
				return response;
			}
		};
	}

	void getRecipe(Integer recipeId, String countryId, Response<Recipe> response) {
		// The single countryId argument is passed twice, so the countryId and countryAlpha2
		// elements carry the same string; for example getRecipe(42, "DE", r) sends countryId=DE
		// and countryAlpha2=DE.
		executeAsyncRequest(getRecipeProcessor(recipeId, countryId, countryId, response), "getRecipe");
	}

	// #####################################################################################
	// # Search by Tags
	// #####################################################################################

	private RequestProcessor<ExtendedSoapSerializationEnvelope, RecipeInfos> getSearchByTagsProcessor(
			final ArrayList<String> tags, final ShopIds shops,
			final Integer limit, final Integer offset, final String countryId, final Response<RecipeInfos> response) {

		// Unlike the title search, the request body is a SearchByTags model, filled once here when
		// the processor is built. getSoapEnvelope reuses this same instance instead of reading the
		// arguments again.
		final SearchByTags s = new SearchByTags();
		s.setTag(tags);
		s.setShops(shops);
		s.setLimit(limit);
		s.setOffset(offset);
		s.setCountryId(countryId);

		return new RequestProcessor<ExtendedSoapSerializationEnvelope, RecipeInfos>() {
			@Override
			public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
				// Maps the service namespace and the element name searchByTags to the SearchByTags
				// class, so the envelope serializes the model itself as the operation element.
				envelope.addMapping(
						"http://recipe.mobile.server.shopapp.example/",
						"searchByTags", SearchByTags.class);

				// The model is used both as the output object and as bodyOut. No PropertyInfo
				// entries are added, so how null limit, offset or countryId are written is left to
				// SearchByTags.
				envelope.setOutputSoapObject(s);
				envelope.bodyOut = s;

				return envelope;
			}

			@Override
			public Object processResult(
					ExtendedSoapSerializationEnvelope envelope, Object result) {
				return getResult(RecipeInfos.class, result, "recipes", envelope);
			}

			@Override
			public Response<RecipeInfos> getCallback() {
				return response;
			}
		};
	}

	/**
	 * Declared public, unlike the other entry methods of this class; it builds the request the
	 * same way as they do.
	 */
	public void searchByTags(ArrayList<String> tags, ShopIds shops,
			Integer limit, Integer offset, String countryId, Response<RecipeInfos> response) {
		executeAsyncRequest(getSearchByTagsProcessor(tags, shops, limit, offset, countryId, response), "searchByTags");
	}

	// #####################################################################################
	// # Notify Recipe Recommended
	// #####################################################################################

	private RequestProcessor<ExtendedSoapSerializationEnvelope, Void> getNotifyRecipeRecommendedProcessor(
			final Integer recipeId, final ReceivingService receivingService, final Response<Void> response) {

		return new RequestProcessor<ExtendedSoapSerializationEnvelope, Void>() {
			@Override
			public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();

				SoapObject bodyOut = new SoapObject(
						"http://recipe.mobile.server.shopapp.example/",
						"notifyRecipeRecommended");
				envelope.setOutputSoapObject(bodyOut);

				// The country sent by this operation comes from the device through
				// DeviceInfo.getCountryAlpha2 and the inherited context, not from a caller
				// argument.
				Object value = DeviceInfo.getCountryAlpha2(context);

				// countryId is added first, followed by recipeId and receivingService.
				PropertyInfo propInfo = new PropertyInfo();
				propInfo.namespace = "";
				propInfo.name = "countryId";
				propInfo.type = PropertyInfo.STRING_CLASS;
				propInfo.setValue(value != null ? value : SoapPrimitive.NullSkip);
				bodyOut.addProperty(propInfo);

				propInfo = new PropertyInfo();
				propInfo.namespace = "";
				propInfo.name = "recipeId";
				propInfo.type = PropertyInfo.INTEGER_CLASS;
				propInfo.setValue(recipeId);
				bodyOut.addProperty(propInfo);

				propInfo = new PropertyInfo();
				propInfo.namespace = "";
				propInfo.name = "receivingService";
				propInfo.type = PropertyInfo.STRING_CLASS;
				// The enum is sent as its constant name string. A null receivingService is set as
				// plain null, not as the NullSkip marker used for the country field above.
				propInfo.setValue(receivingService != null ? receivingService.name() : null);
				bodyOut.addProperty(propInfo);

				envelope.bodyOut = bodyOut;

				return envelope;
			}

			@Override
			public Object processResult(
					ExtendedSoapSerializationEnvelope envelope, Object result) {
				// The reply is not parsed: a new non-null Object is returned whatever the result
				// holds, since the Void response type carries no data.
				return new Object();
			}

			@Override
			public Response<Void> getCallback() {
				return response;
			}
		};
	}

	/**
	 * Takes no country argument, because the processor reads the country from the device.
	 */
	void notifyRecipeRecommended(Integer recipeId, ReceivingService receivingService,
			Response<Void> response) {
		executeAsyncRequest(getNotifyRecipeRecommendedProcessor(recipeId, receivingService, response), "notifyRecipeRecommended");
	}

	// #####################################################################################
	// # Rate Recipe
	// #####################################################################################

	private RequestProcessor<ExtendedSoapSerializationEnvelope, RecipeRating> getRateRecipeProcessor(
			final Integer recipeId, final Integer rating, final String countryId,
			final Response<RecipeRating> response) {

		return new RequestProcessor<ExtendedSoapSerializationEnvelope, RecipeRating>() {
			@Override
			public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();

				SoapObject bodyOut = new SoapObject(
						"http://recipe.mobile.server.shopapp.example/", "rateRecipe");
				envelope.setOutputSoapObject(bodyOut);

				PropertyInfo propInfo = new PropertyInfo();
				propInfo.namespace = "";
				propInfo.name = "recipeId";
				propInfo.type = PropertyInfo.INTEGER_CLASS;
				propInfo.setValue(recipeId);
				bodyOut.addProperty(propInfo);

				propInfo = new PropertyInfo();
				propInfo.namespace = "";
				propInfo.name = "rating";
				propInfo.type = PropertyInfo.INTEGER_CLASS;
				// recipeId and rating are sent as given, and only countryId gets the NullSkip
				// substitution. No range check on rating is done here.
				propInfo.setValue(rating);
				bodyOut.addProperty(propInfo);

				propInfo = new PropertyInfo();
				propInfo.namespace = "";
				propInfo.name = "countryId";
				propInfo.type = PropertyInfo.STRING_CLASS;
				propInfo.setValue(countryId != null ? countryId : SoapPrimitive.NullSkip);
				bodyOut.addProperty(propInfo);

				envelope.bodyOut = bodyOut;

				return envelope;
			}

			@Override
			public Object processResult(
					ExtendedSoapSerializationEnvelope envelope, Object result) {
				// Reads the reply under the element name rating into a RecipeRating.
				return getResult(RecipeRating.class, result, "rating", envelope);
			}

			@Override
			public Response<RecipeRating> getCallback() {
				return response;
			}
		};
	}

	void rateRecipe(Integer recipeId, Integer rating, String countryId, Response<RecipeRating> response) {
		executeAsyncRequest(getRateRecipeProcessor(recipeId, rating, countryId, response), "rateRecipe");
	}

	// #####################################################################################
	// # Search by Ingredients
	// #####################################################################################

	private RequestProcessor<ExtendedSoapSerializationEnvelope, RecipeInfos> getSearchByIngredientsProcessor(
			final ArrayList<String> ingredients, final ShopIds shops,
			final Integer limit, final Integer offset, final String countryId, final Response<RecipeInfos> response) {

		// Follows the same pattern as the tag search: a SearchByIngredients model is filled once
		// from the arguments and captured. The ingredient list goes in through setIngredient.
		final SearchByIngredients s = new SearchByIngredients();
		s.setIngredient(ingredients);
		s.setShops(shops);
		s.setLimit(limit);
		s.setOffset(offset);
		s.setCountryId(countryId);

		return new RequestProcessor<ExtendedSoapSerializationEnvelope, RecipeInfos>() {
			@Override
			public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();

				// Maps the service namespace and the element name searchByIngredients to the model
				// class, so the model is serialized as the operation element.
				envelope.addMapping("http://recipe.mobile.server.shopapp.example/",
						"searchByIngredients", SearchByIngredients.class);
				envelope.setOutputSoapObject(s);
				envelope.bodyOut = s;

				return envelope;
			}

			@Override
			public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
				return getResult(RecipeInfos.class, result, "recipes", envelope);
			}

			@Override
			public Response<RecipeInfos> getCallback() {
				return response;
			}
		};
	}

	/**
	 * Returns RecipeInfos through the same recipes element as the title and tag searches.
	 */
	void searchByIngredients(ArrayList<String> ingredients, ShopIds shops,
			Integer limit, Integer offset, String countryId, Response<RecipeInfos> response) {
		executeAsyncRequest(getSearchByIngredientsProcessor(ingredients, shops, limit, offset, countryId,
				response), "searchByIngredients");
	}

	// #####################################################################################
	// # Get Recipe Group
	// #####################################################################################

	private RequestProcessor<ExtendedSoapSerializationEnvelope, RecipeGroup> getRecipeGroupProcessor(
			final Integer groupId, final ShopIds shops, final Integer limit,
			final Integer offset, final String countryId, final Response<RecipeGroup> response) {

		return new RequestProcessor<ExtendedSoapSerializationEnvelope, RecipeGroup>() {
			@Override
			public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
				// Only ShopIds needs a mapping here, because groupId, limit, offset and countryId
				// are sent as primitive types.
				envelope.addMapping("", "shops", ShopIds.class);

				SoapObject bodyOut = new SoapObject(
						"http://recipe.mobile.server.shopapp.example/",
						"getRecipeGroup");
				envelope.setOutputSoapObject(bodyOut);

				PropertyInfo propInfo = new PropertyInfo();
				propInfo.namespace = "";
				propInfo.name = "groupId";
				propInfo.type = PropertyInfo.INTEGER_CLASS;
				// groupId is optional, unlike recipeId in getRecipe and rateRecipe: a null groupId
				// becomes NullSkip instead of being sent as null.
				propInfo.setValue(groupId != null ? groupId
						: SoapPrimitive.NullSkip);
				bodyOut.addProperty(propInfo);

				propInfo = new PropertyInfo();
				propInfo.namespace = "";
				propInfo.name = "shops";
				propInfo.type = PropertyInfo.VECTOR_CLASS;
				propInfo.setValue(shops != null ? shops : SoapPrimitive.NullSkip);
				bodyOut.addProperty(propInfo);

				propInfo = new PropertyInfo();
				propInfo.namespace = "";
				propInfo.name = "limit";
				propInfo.type = PropertyInfo.INTEGER_CLASS;
				propInfo.setValue(limit != null ? limit : SoapPrimitive.NullSkip);
				bodyOut.addProperty(propInfo);

				propInfo = new PropertyInfo();
				propInfo.namespace = "";
				propInfo.name = "offset";
				propInfo.type = PropertyInfo.INTEGER_CLASS;
				propInfo.setValue(offset != null ? offset : SoapPrimitive.NullSkip);
				bodyOut.addProperty(propInfo);

				propInfo = new PropertyInfo();
				propInfo.namespace = "";
				propInfo.name = "countryId";
				propInfo.type = PropertyInfo.STRING_CLASS;
				propInfo.setValue(countryId != null ? countryId : SoapPrimitive.NullSkip);
				bodyOut.addProperty(propInfo);

				envelope.bodyOut = bodyOut;

				return envelope;
			}

			@Override
			public Object processResult(
					ExtendedSoapSerializationEnvelope envelope, Object result) {
				// Reads the reply element recipeGroup into a RecipeGroup.
				return getResult(RecipeGroup.class, result, "recipeGroup", envelope);
			}

			@Override
			public Response<RecipeGroup> getCallback() {
				return response;
			}
		};
	}
	/**
	 * Forwards all five filters unchanged; paging through limit and offset is left to the service.
	 */
	void getRecipeGroup(Integer groupId, ShopIds shops, Integer limit, Integer offset, String countryId,
			Response<RecipeGroup> response) {
		executeAsyncRequest(getRecipeGroupProcessor(groupId, shops, limit, offset, countryId, response), "getRecipeGroup");
	}

}
