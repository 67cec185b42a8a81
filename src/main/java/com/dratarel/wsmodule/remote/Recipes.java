/*
 * Exposes the recipe operations as a public API by forwarding each call unchanged to a
 * package-private RecipeService, which builds and sends the SOAP requests. Every method returns
 * nothing itself; results come back through the supplied Response callbacks.
 */
package com.dratarel.wsmodule.remote;

import android.content.Context;

import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.models.ShopIds;
import com.dratarel.wsmodule.models.recipeservice.ReceivingService;
import com.dratarel.wsmodule.models.recipeservice.Recipe;
import com.dratarel.wsmodule.models.recipeservice.RecipeGroup;
import com.dratarel.wsmodule.models.recipeservice.RecipeInfos;
import com.dratarel.wsmodule.models.recipeservice.RecipeRating;
import com.dratarel.wsmodule.models.recipeservice.RecipeTags;

import java.util.ArrayList;

public class Recipes {
	/**
	 * The only state in this class; every public method delegates to it.
	 */
	private RecipeService recipeService;

	public Recipes(Context context) {
		this.recipeService = new RecipeService(context);
	}
	
	/**
	 * Lets code in the same package supply an existing RecipeService instead of building one from
	 * a Context.
	 */
	Recipes(RecipeService recipeService) {
		this.recipeService = recipeService;
	}

	/**
	 * Forwards to getRecipe, which sends this countryId both as countryId and as countryAlpha2.
	 */
	public void getRecipeWithId(Integer recipeId, String countryId, Response<Recipe> response) {
		recipeService.getRecipe(recipeId, countryId, response);
	}

	public void getRecipeGroupWithId(Integer groupId, ShopIds shops, Integer limit, Integer offset, String countryId,
			Response<RecipeGroup> response) {
		recipeService.getRecipeGroup(groupId, shops, limit, offset, countryId, response);
	}

	public void rateRecipe(Integer recipeId, Integer rating, String countryId, Response<RecipeRating> response) {
		recipeService.rateRecipe(recipeId, rating, countryId, response);
	}

	public void searchByIngredients(ArrayList<String> ingredients, ShopIds shops, Integer limit, Integer offset,
			String countryId, Response<RecipeInfos> response) {
		recipeService.searchByIngredients(ingredients, shops, limit, offset, countryId, response);
	}

	public void searchByTags(ArrayList<String> tags, ShopIds shops, Integer limit, Integer offset, String countryId,
			Response<RecipeInfos> response) {
		recipeService.searchByTags(tags, shops, limit, offset, countryId, response);
	}

	public void searchByTitle(String queryString, RecipeTags tags, ShopIds shops, Integer limit, Integer offset,
			String countryId, Response<RecipeInfos> response) {
		recipeService.searchByTitle(queryString, tags, shops, limit, offset, countryId, response);
	}

	/**
	 * The device's country is read inside the service, so this method needs no country argument.
	 */
	public void notifyRecipeRecommended(Integer recipeId, ReceivingService receivingService,
			Response<Void> response) {
		recipeService.notifyRecipeRecommended(recipeId, receivingService, response);
	}
}
