/*
 * Exposes the shopping-list operations as public methods, each forwarding its arguments unchanged
 * to one package-private ShoppingListService held for the instance's lifetime. The methods return
 * nothing, so every result or reply reaches the caller only through the Response callback passed
 * in.
 */
package com.dratarel.wsmodule.remote;

import android.content.Context;

import com.dratarel.wsmodule.core.Response;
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

/**
 * Code outside this package goes through this class, since ShoppingListService itself is
 * package-private.
 */
public class ShoppingLists {

    /**
     * Assigned only in the two constructors; every forwarding method uses this one instance.
     */
    private ShoppingListService shoppingListService;

    /**
     * Builds its own service from the context, which is passed on to ServiceManager.
     */
    public ShoppingLists(Context context) {
        shoppingListService = new ShoppingListService(context);
    }

    /**
     * Uses the given service instead of creating one.
     *
     * @hide
     */
    ShoppingLists(ShoppingListService shoppingListService) {
        this.shoppingListService = shoppingListService;
    }

    public void resolveConflicts(ResolveConflicts resolveConflicts, Response<ShoppingListResults> callback) {
        shoppingListService.resolveConflicts(resolveConflicts, callback);
    }

    public void getAcceptableTeamListFriends(Integer shoppingListId, Response<ShoppingListResultMembers> callback) {
        shoppingListService.getAcceptableTeamListFriends(shoppingListId, callback);
    }

    public void synchronizeShoppingList(SynchronizeShoppingList synchronizeShoppingList, Response<SynchronizationResult> callback) {
        shoppingListService.synchronizeShoppingList(synchronizeShoppingList, callback);
    }

    public void addTeamListMembers(AddTeamListMembers addTeamListMembers, Response<ShoppingListResult> callback) {
        shoppingListService.addTeamListMembers(addTeamListMembers, callback);
    }

    /**
     * A null list is allowed here; the service swaps it for NullSkip rather than sending null.
     */
    public void saveTeamList(ShoppingList shoppingList, Response<ShoppingListResult> callback) {
        shoppingListService.saveTeamList(shoppingList, callback);
    }

    public void checkoutShoppingList(Boolean teamlistSupported, Response<ShoppingListResults> callback) {
        shoppingListService.checkoutShoppingList(teamlistSupported, callback);
    }

    /**
     * Void callback: the service does not convert the reply into a value.
     */
    public void deleteTeamList(Integer shoppingListId, Response<Void> callback) {
        shoppingListService.deleteTeamList(shoppingListId, callback);
    }

    public void removeTeamListMembers(RemoveTeamListMembers removeTeamListMembers, Response<ShoppingListResult> callback) {
        shoppingListService.removeTeamListMembers(removeTeamListMembers, callback);
    }

    public void getTeamList(Integer shoppingListId, Response<ShoppingListResult> callback) {
        shoppingListService.getTeamList(shoppingListId, callback);
    }

    /**
     * The public name is leavTeamList while the service method is leaveTeamList; callers must use
     * the spelling shown here.
     */
    public void leavTeamList(Integer shoppingListId, Response<Void> callback) {
        shoppingListService.leaveTeamList(shoppingListId, callback);
    }

    public void getReceiveTeamListAllowedFriends(Response<ShoppingListResultMembers> callback) {
        // Forwards to the Async-suffixed service method; the public name drops that suffix, as
        // sendShoppingListToVpFriends below does too.
        shoppingListService.getReceiveTeamListAllowedFriendsAsync(callback);
    }

    public void sendShoppingListToVpFriends(ShoppingListToVpFriends sendShoppingListToVpFriends, Response<Void> callback) {
        shoppingListService.sendShoppingListToVpFriendsAsync(sendShoppingListToVpFriends, callback);
    }

}
