/*
 * Turns twelve operations of one SOAP shopping-list service into request processors that are
 * handed to executeAsyncRequest. Each operation pairs a private factory, which returns an
 * anonymous RequestProcessor, with a package-private method that passes that processor and the
 * operation name to the inherited executeAsyncRequest. When asked, the processor supplies the
 * outgoing envelope, a conversion of the raw result into the callback's type, and the caller's
 * callback, all built from the final arguments it captured. Envelopes take one of two shapes: a
 * request model mapped to the operation name and sent whole as the body, or a SoapObject named
 * after the operation that carries at most one named parameter.
 */
package com.dratarel.wsmodule.remote;

import android.content.Context;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.core.RequestProcessor;
import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.core.ServiceManager;
import com.dratarel.wsmodule.core.ServicesConstant;
import com.dratarel.wsmodule.models.shoppinglistservice.AddTeamListMembers;
import com.dratarel.wsmodule.models.shoppinglistservice.RemoveTeamListMembers;
import com.dratarel.wsmodule.models.shoppinglistservice.ResolveConflicts;
import com.dratarel.wsmodule.models.shoppinglistservice.ShoppingList;
import com.dratarel.wsmodule.models.shoppinglistservice.ShoppingListResult;
import com.dratarel.wsmodule.models.shoppinglistservice.ShoppingListResultMembers;
import com.dratarel.wsmodule.models.shoppinglistservice.ShoppingListResults;
import com.dratarel.wsmodule.models.shoppinglistservice.ShoppingListToVpFriends;
import com.dratarel.wsmodule.models.shoppinglistservice.SynchronizationResult;
import com.dratarel.wsmodule.models.shoppinglistservice.SynchronizeShoppingList;

import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

/**
 * Package-private, so only code in this package, such as the public ShoppingLists wrapper, can
 * construct it or call its operations; it declares no fields of its own, so each call's state
 * lives in the processor that call creates.
 */
class ShoppingListService extends ServiceManager {

    /**
     * The context and the SHOPPING_LIST_SERVICE constant go to ServiceManager once; none of the
     * operations below names a service of its own, only an operation name and the namespace.
     */
    ShoppingListService(Context context) {
        super(context, ServicesConstant.SHOPPING_LIST_SERVICE);
    }

    /**
     * Captures the request model and callback as final values for the anonymous processor; nothing
     * is built until getSoapEnvelope is called, so the model is read at that point and not when
     * the factory runs.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, ShoppingListResults> resolveConflictsProcessor(final ResolveConflicts resolveConflicts, final Response<ShoppingListResults> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, ShoppingListResults>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                  
                // Ties ResolveConflicts to the name resolveConflicts in the service namespace so
                // the envelope can serialize the model as this operation's request element; the
                // other model-bodied calls repeat this with their own class and name.
                envelope.addMapping("http://shoppinglist_v2.server.dratarel.com/", "resolveConflicts", ResolveConflicts.class);
                  
                // The caller's model becomes the body directly, with no null check here, so a null
                // resolveConflicts reaches the envelope unchanged, unlike the NullSkip handling in
                // saveTeamList and checkoutShoppingList.
                envelope.setOutputSoapObject(resolveConflicts);
                envelope.bodyOut = (Object) resolveConflicts;
                  
                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                // Converts through getResult with the target class and the element name
                // resolveConflictsResponse; across this class only that pair differs between
                // conversions, the name being an operation's Response name, shoppingList or
                // conflicts.
                return getResult(ShoppingListResults.class, result, "resolveConflictsResponse", envelope);
            }

            @Override
            public Response<ShoppingListResults> getCallback() {
                // Hands back the exact callback passed to the factory, so the result goes to the
                // caller who started this request.
                return callback;
            }
        };
    }
  
    /**
     * A fresh processor is built per call, so overlapping calls keep separate requests and
     * callbacks; the name string matches the mapped element name above.
     */
    void resolveConflicts(ResolveConflicts resolveConflicts, Response<ShoppingListResults> callback) {
        executeAsyncRequest(resolveConflictsProcessor(resolveConflicts, callback), "resolveConflicts");
    }

    /**
     * Sends the list id as a single typed parameter inside an explicitly built request element,
     * the shape also used by deleteTeamList, getTeamList and leaveTeamList.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, ShoppingListResultMembers> getAcceptableTeamListFriendsProcessor(final Integer shoppingListId, final Response<ShoppingListResultMembers> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, ShoppingListResultMembers>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                // The request element carries the operation name in the service namespace, while
                // the parameter below uses an empty namespace, so only the outer element is
                // qualified.
                SoapObject request1 = new SoapObject("http://shoppinglist_v2.server.dratarel.com/", "getAcceptableTeamListFriends");
                
                envelope.setOutputSoapObject(request1);
                PropertyInfo propInfo0 = new PropertyInfo();
                propInfo0.namespace = "";
                propInfo0.name = "shoppingListId";
                propInfo0.type = PropertyInfo.INTEGER_CLASS;
                // The Integer is set as given with no NullSkip substitution, so
                // getAcceptableTeamListFriends(null, cb) puts a null value on the shoppingListId
                // property, unlike a null argument to saveTeamList.
                Object value = shoppingListId;
                propInfo0.setValue(value);
                      
                request1.addProperty(propInfo0);
                
                envelope.bodyOut = (Object) request1;
                
                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                // Reads a ShoppingListResultMembers from the getAcceptableTeamListFriendsResponse
                // element.
                return getResult(ShoppingListResultMembers.class, result, "getAcceptableTeamListFriendsResponse", envelope);
            }

            @Override
            public Response<ShoppingListResultMembers> getCallback() {
                return callback;
            }
        };
    }
  
    void getAcceptableTeamListFriends(Integer shoppingListId, Response<ShoppingListResultMembers> callback) {
        // The operation name matches the request element built in getSoapEnvelope.
        executeAsyncRequest(getAcceptableTeamListFriendsProcessor(shoppingListId, callback), "getAcceptableTeamListFriends");
    }

    /**
     * Same model-as-body shape as resolveConflicts, typed for a SynchronizationResult callback.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, SynchronizationResult> synchronizeShoppingListProcessor(final SynchronizeShoppingList synchronizeShoppingList, final Response<SynchronizationResult> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, SynchronizationResult>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                  
                envelope.addMapping("http://shoppinglist_v2.server.dratarel.com/", "synchronizeShoppingList", SynchronizeShoppingList.class);
                  
                envelope.setOutputSoapObject(synchronizeShoppingList);
                envelope.bodyOut = (Object) synchronizeShoppingList;
                  
                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                // The result is looked up under the name conflicts rather than a
                // synchronizeShoppingListResponse name; any rename of that reply element has to be
                // mirrored here.
                return getResult(SynchronizationResult.class, result, "conflicts", envelope);
            }

            @Override
            public Response<SynchronizationResult> getCallback() {
                return callback;
            }
        };
    }
  
    void synchronizeShoppingList(SynchronizeShoppingList synchronizeShoppingList, Response<SynchronizationResult> callback) {
        executeAsyncRequest(synchronizeShoppingListProcessor(synchronizeShoppingList, callback), "synchronizeShoppingList");
    }

    /**
     * Sends the AddTeamListMembers model whole as the body, like removeTeamListMembers, and
     * converts the reply into a ShoppingListResult.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, ShoppingListResult> addTeamListMembersProcessor(final AddTeamListMembers addTeamListMembers, final Response<ShoppingListResult> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, ShoppingListResult>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                  
                envelope.addMapping("http://shoppinglist_v2.server.dratarel.com/", "addTeamListMembers", AddTeamListMembers.class);
                  
                envelope.setOutputSoapObject(addTeamListMembers);
                envelope.bodyOut = (Object) addTeamListMembers;
                  
                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                // The shoppingList element name is shared with saveTeamList, removeTeamListMembers
                // and getTeamList, which all deliver a ShoppingListResult.
                return getResult(ShoppingListResult.class, result, "shoppingList", envelope);
            }

            @Override
            public Response<ShoppingListResult> getCallback() {
                return callback;
            }
        };
    }
  
    void addTeamListMembers(AddTeamListMembers addTeamListMembers, Response<ShoppingListResult> callback) {
        executeAsyncRequest(addTeamListMembersProcessor(addTeamListMembers, callback), "addTeamListMembers");
    }

    /**
     * Mixes both envelope shapes: a SoapObject request whose single parameter is a whole
     * ShoppingList model rather than a primitive.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, ShoppingListResult> saveTeamListProcessor(final ShoppingList shoppingList, final Response<ShoppingListResult> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, ShoppingListResult>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                // Registers ShoppingList under an empty namespace and the name shoppingList, the
                // same pair given to propInfo0 below, which ties the nested parameter to the model
                // class for serialization.
                envelope.addMapping("", "shoppingList", ShoppingList.class);
                SoapObject request1 = new SoapObject("http://shoppinglist_v2.server.dratarel.com/", "saveTeamList");
                
                envelope.setOutputSoapObject(request1);
                PropertyInfo propInfo0 = new PropertyInfo();
                propInfo0.namespace = "";
                propInfo0.name = "shoppingList";
                propInfo0.type = ShoppingList.class;
                Object value = shoppingList;
                // A null list is swapped for the SoapPrimitive.NullSkip marker instead of being
                // set as null; for example saveTeamList(null, cb) still builds a saveTeamList
                // request whose shoppingList property holds NullSkip.
                if (value == null) {
                    value = SoapPrimitive.NullSkip;
                }
                propInfo0.setValue(value);
                      
                request1.addProperty(propInfo0);
                
                envelope.bodyOut = (Object) request1;
                
                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                // Converted under the shoppingList name, the same name as the outgoing parameter.
                return getResult(ShoppingListResult.class, result, "shoppingList", envelope);
            }

            @Override
            public Response<ShoppingListResult> getCallback() {
                return callback;
            }
        };
    }
  
    void saveTeamList(ShoppingList shoppingList, Response<ShoppingListResult> callback) {
        executeAsyncRequest(saveTeamListProcessor(shoppingList, callback), "saveTeamList");
    }

    /**
     * Takes a nullable Boolean rather than a primitive, so the flag may be absent.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, ShoppingListResults> checkoutShoppingListProcessor(final Boolean teamlistSupported, final Response<ShoppingListResults> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, ShoppingListResults>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request1 = new SoapObject("http://shoppinglist_v2.server.dratarel.com/", "checkoutShoppingList");
                
                envelope.setOutputSoapObject(request1);
                PropertyInfo propInfo0 = new PropertyInfo();
                propInfo0.namespace = "";
                propInfo0.name = "teamlistSupported";
                propInfo0.type = PropertyInfo.BOOLEAN_CLASS;
                Object value = teamlistSupported;
                // Same null handling as saveTeamList: true and false are set as given, while
                // checkoutShoppingList(null, cb) puts NullSkip in the teamlistSupported property
                // instead of null.
                if (value == null) {
                    value = SoapPrimitive.NullSkip;
                }
                propInfo0.setValue(value);
                      
                request1.addProperty(propInfo0);
                
                envelope.bodyOut = (Object) request1;
                
                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                // Unlike the team-list calls, reads a ShoppingListResults from the
                // checkoutShoppingListResponse element, the type also delivered by
                // resolveConflicts.
                return getResult(ShoppingListResults.class, result, "checkoutShoppingListResponse", envelope);
            }

            @Override
            public Response<ShoppingListResults> getCallback() {
                return callback;
            }
        };
    }
  
    void checkoutShoppingList(Boolean teamlistSupported, Response<ShoppingListResults> callback) {
        executeAsyncRequest(checkoutShoppingListProcessor(teamlistSupported, callback), "checkoutShoppingList");
    }

    /**
     * Builds the same one-Integer request as getTeamList, but for a Void callback.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, Void> deleteTeamListProcessor(final Integer shoppingListId, final Response<Void> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, Void>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request1 = new SoapObject("http://shoppinglist_v2.server.dratarel.com/", "deleteTeamList");
                
                envelope.setOutputSoapObject(request1);
                PropertyInfo propInfo0 = new PropertyInfo();
                propInfo0.namespace = "";
                propInfo0.name = "shoppingListId";
                propInfo0.type = PropertyInfo.INTEGER_CLASS;
                Object value = shoppingListId;
                propInfo0.setValue(value);
                      
                request1.addProperty(propInfo0);
                
                envelope.bodyOut = (Object) request1;
                
                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                // The reply is not read: result and envelope are ignored and a new placeholder
                // Object is returned, since the callback's type is Void and no value is converted.
                return new Object();
            }

            @Override
            public Response<Void> getCallback() {
                return callback;
            }
        };
    }
  
    void deleteTeamList(Integer shoppingListId, Response<Void> callback) {
        executeAsyncRequest(deleteTeamListProcessor(shoppingListId, callback), "deleteTeamList");
    }

    /**
     * Mirror of addTeamListMembers: RemoveTeamListMembers is mapped and sent whole, and the reply
     * is read under shoppingList.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, ShoppingListResult> removeTeamListMembersProcessor(final RemoveTeamListMembers removeTeamListMembers, final Response<ShoppingListResult> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, ShoppingListResult>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                  
                envelope.addMapping("http://shoppinglist_v2.server.dratarel.com/", "removeTeamListMembers", RemoveTeamListMembers.class);
                  
                envelope.setOutputSoapObject(removeTeamListMembers);
                envelope.bodyOut = (Object) removeTeamListMembers;
                  
                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                return getResult(ShoppingListResult.class, result, "shoppingList", envelope);
            }

            @Override
            public Response<ShoppingListResult> getCallback() {
                return callback;
            }
        };
    }
  
    void removeTeamListMembers(RemoveTeamListMembers removeTeamListMembers, Response<ShoppingListResult> callback) {
        executeAsyncRequest(removeTeamListMembersProcessor(removeTeamListMembers, callback), "removeTeamListMembers");
    }

    /**
     * Fetches one team list by id; the request shape is identical to deleteTeamList and
     * leaveTeamList, and only the operation name differs.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, ShoppingListResult> getTeamListProcessor(final Integer shoppingListId, final Response<ShoppingListResult> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, ShoppingListResult>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request1 = new SoapObject("http://shoppinglist_v2.server.dratarel.com/", "getTeamList");
                
                envelope.setOutputSoapObject(request1);
                PropertyInfo propInfo0 = new PropertyInfo();
                propInfo0.namespace = "";
                propInfo0.name = "shoppingListId";
                propInfo0.type = PropertyInfo.INTEGER_CLASS;
                Object value = shoppingListId;
                propInfo0.setValue(value);
                      
                request1.addProperty(propInfo0);
                
                envelope.bodyOut = (Object) request1;
                
                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                return getResult(ShoppingListResult.class, result, "shoppingList", envelope);
            }

            @Override
            public Response<ShoppingListResult> getCallback() {
                return callback;
            }
        };
    }
  
    void getTeamList(Integer shoppingListId, Response<ShoppingListResult> callback) {
        executeAsyncRequest(getTeamListProcessor(shoppingListId, callback), "getTeamList");
    }

    /**
     * Same request as deleteTeamList under the operation name leaveTeamList; nothing is converted
     * from the reply.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, Void> leaveTeamListProcessor(final Integer shoppingListId, final Response<Void> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, Void>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request1 = new SoapObject("http://shoppinglist_v2.server.dratarel.com/", "leaveTeamList");
                
                envelope.setOutputSoapObject(request1);
                PropertyInfo propInfo0 = new PropertyInfo();
                propInfo0.namespace = "";
                propInfo0.name = "shoppingListId";
                propInfo0.type = PropertyInfo.INTEGER_CLASS;
                Object value = shoppingListId;
                propInfo0.setValue(value);
                      
                request1.addProperty(propInfo0);
                
                envelope.bodyOut = (Object) request1;
                
                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                // As in deleteTeamList, the reply is discarded.
                return new Object();
            }

            @Override
            public Response<Void> getCallback() {
                return callback;
            }
        };
    }

    void leaveTeamList(Integer shoppingListId, Response<Void> callback) {
        executeAsyncRequest(leaveTeamListProcessor(shoppingListId, callback), "leaveTeamList");
    }

    /**
     * Needs no input beyond the callback, so the request element is built with no properties at
     * all.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, ShoppingListResultMembers> getReceiveTeamListAllowedFriendsProcessor(final Response<ShoppingListResultMembers> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, ShoppingListResultMembers>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request1 = new SoapObject("http://shoppinglist_v2.server.dratarel.com/", "getReceiveTeamListAllowedFriends");
                
                envelope.setOutputSoapObject(request1);
                
                envelope.bodyOut = (Object) request1;
                
                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                return getResult(ShoppingListResultMembers.class, result, "getReceiveTeamListAllowedFriendsResponse", envelope);
            }

            @Override
            public Response<ShoppingListResultMembers> getCallback() {
                return callback;
            }
        };
    }

    /**
     * The Async suffix is only on this Java method; the operation name passed on is
     * getReceiveTeamListAllowedFriends without it.
     */
    void getReceiveTeamListAllowedFriendsAsync(Response<ShoppingListResultMembers> callback) {
        executeAsyncRequest(getReceiveTeamListAllowedFriendsProcessor(callback), "getReceiveTeamListAllowedFriends");
    }

    /**
     * The parameter named sendShoppingListToVpFriends is a ShoppingListToVpFriends model, and the
     * class is mapped under the operation name rather than under its own class name.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, Void> sendShoppingListToVpFriendsProcessor(final ShoppingListToVpFriends sendShoppingListToVpFriends, final Response<Void> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, Void>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                  
                envelope.addMapping("http://shoppinglist_v2.server.dratarel.com/", "sendShoppingListToVpFriends", ShoppingListToVpFriends.class);
                  
                envelope.setOutputSoapObject(sendShoppingListToVpFriends);
                envelope.bodyOut = (Object) sendShoppingListToVpFriends;
                  
                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                // Reply ignored, as in deleteTeamList and leaveTeamList.
                return new Object();
            }

            @Override
            public Response<Void> getCallback() {
                return callback;
            }
        };
    }
  
    /**
     * Also Async-suffixed in Java only; the operation name sent is sendShoppingListToVpFriends.
     */
    void sendShoppingListToVpFriendsAsync(ShoppingListToVpFriends sendShoppingListToVpFriends, Response<Void> callback) {
        executeAsyncRequest(sendShoppingListToVpFriendsProcessor(sendShoppingListToVpFriends, callback), "sendShoppingListToVpFriends");
    }


}
