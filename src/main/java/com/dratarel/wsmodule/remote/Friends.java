/*
 * Exposes the friend operations of FriendService as a public API: every method passes its
 * arguments unchanged to the wrapped FriendService and returns nothing, so results reach the
 * caller only through the supplied Response callback.
 */
package com.dratarel.wsmodule.remote;

import android.content.Context;

import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.models.friendservice.FriendDetail;
import com.dratarel.wsmodule.models.friendservice.FriendService;
import com.dratarel.wsmodule.models.friendservice.FriendsMembershipStatus;
import com.dratarel.wsmodule.models.friendservice.InputFriendSettings;
import com.dratarel.wsmodule.models.friendservice.OutputFriendSettings;
import com.dratarel.wsmodule.models.friendservice.SearchedFriends;

public class Friends {

    /**
     * Set once by either constructor and never reassigned; every call goes through this instance.
     */
    private FriendService friendService;

    /**
     * Builds its own FriendService from the context, for callers outside this package.
     */
    public Friends(Context context){
        this.friendService = new FriendService(context);
    }

    /**
     * Package-private so code in the same package can supply an existing FriendService instead of
     * having one built from a Context.
     */
    Friends(FriendService friendService) {
        this.friendService = friendService;
    }

    public void saveFriendSettings(InputFriendSettings inputFriendSettings, Response<Void> callback) {
        friendService.saveFriendSettings(inputFriendSettings, callback);
    }

    public void loadFriendSettings(Response<OutputFriendSettings> callback) {
        friendService.loadFriendSettings(callback);
    }

    public void setVpFriendsMembership(FriendsMembershipStatus friendsMembershipStatus, Response<FriendsMembershipStatus> callback) {
        friendService.setVpFriendsMembership(friendsMembershipStatus, callback);
    }

    public void getVpFriendsMembership(Response<FriendsMembershipStatus> callback) {
        friendService.getVpFriendsMembership(callback);
    }

    /**
     * page and pageSize are boxed Integers forwarded as given, so a null reaches FriendService
     * unchanged.
     */
    public void getMyFriends(Integer page, Integer pageSize, Response<SearchedFriends> callback) {
        friendService.getMyFriends(page, pageSize, callback);
    }

    public void blockFriendship(Integer friendId, Response<Void> callback) {
        friendService.blockFriendship(friendId, callback);
    }

    /**
     * This overload and the one below reach different FriendService overloads; the choice depends
     * on whether the caller holds an activation code.
     */
    public void getFriendDetail(Integer friendId, String activationCode, Response<FriendDetail> callback) {
        friendService.getFriendDetail(friendId, activationCode, callback);
    }

    public void getFriendDetail(Integer friendId, Response<FriendDetail> callback) {
        friendService.getFriendDetail(friendId, callback);
    }

    public void declineFriendship(Integer friendId, Response<Void> callback) {
        friendService.declineFriendship(friendId, callback);
    }

    public void requestFriendship(Integer friendId, Response<Void> callback) {
        friendService.requestFriendship(friendId, callback);
    }

    /**
     * Searches by name with paging; the overload below omits the name and forwards only page and
     * pageSize.
     */
    public void searchFriend(String name, Integer page, Integer pageSize, Response<SearchedFriends> callback) {
        friendService.searchFriend(name, page, pageSize, callback);
    }

    public void searchFriend(Integer page, Integer pageSize, Response<SearchedFriends> callback) {
        friendService.searchFriend(page, pageSize, callback);
    }

    public void acceptFriendship(Integer friendId, Response<Void> callback) {
        friendService.acceptFriendship(friendId, callback);
    }

    public void quitFriendship(Integer friendId, Response<Void> callback) {
        friendService.quitFriendship(friendId, callback);
    }

}
