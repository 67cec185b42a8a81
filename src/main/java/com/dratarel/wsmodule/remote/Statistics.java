/*
 * Reports usage events (app start, visited coupons, offers, flyers, newsletters and stamp cards)
 * and favourite shop changes by forwarding each call to one of seven remote service clients. The
 * constructor builds every client from the same context. Each method is a single pass-through
 * whose outcome reaches the caller only through its Response<Void> callback. No state is kept
 * beyond the service references, and nothing here enforces an order between calls.
 */
package com.dratarel.wsmodule.remote;

import android.content.Context;

import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.models.RetailerShopIds;
import com.dratarel.wsmodule.models.ShopIds;
import com.dratarel.wsmodule.models.loyaltyservice.CouponVisits;
import com.dratarel.wsmodule.models.loyaltyservice.GiftCertificateVisits;
import com.dratarel.wsmodule.models.offerfinderservice.ReceivingService;
import com.dratarel.wsmodule.models.retailerservice.RetailerShop;
import com.dratarel.wsmodule.models.stampcardservice.StampCardList;

public class Statistics {
    private LoyaltyService loyaltyService;
    private UserService userService;
    private RetailerService retailerService;
    private OfferFinderService offerFinderService;
    private CommonService commonService;
    private CampaignService campaignService;
    private StampCardService stampCardService;

    /**
     * All seven clients are created up front, even if only one kind of event is ever reported.
     */
    public Statistics(Context context) {
        loyaltyService = new LoyaltyService(context);
        userService = new UserService(context);
        retailerService = new RetailerService(context);
        offerFinderService = new OfferFinderService(context);
        commonService = new CommonService(context);
        campaignService = new CampaignService(context);
        stampCardService = new StampCardService(context);
    }

    /**
     * App start goes to the user service; the other events are split by topic among the loyalty,
     * retailer, offer finder, common, campaign and stamp card services.
     */
    public void notifyAppStart(Response<Void> callback) {
        userService.notifyAppStart(callback);
    }

    public void notifyCouponsVisited(RetailerShop retailerShop, CouponVisits couponVisits, Response<Void> callback) {
        loyaltyService.notifyCouponsVisited(retailerShop, couponVisits, callback);
    }

    public void notifyGiftCertificatesVisited(RetailerShop retailerShop, GiftCertificateVisits giftCertificateVisits, Response<Void> callback) {
        loyaltyService.notifyGiftCertificatesVisited(retailerShop, giftCertificateVisits, callback);
    }

    /**
     * Favourite changes go through the retailer service with a set of shop ids rather than a
     * single RetailerShop.
     */
    public void shopAddedToFavorites(ShopIds shopIds, Response<Void> callback) {
        retailerService.shopAddedToFavorites(shopIds, callback);
    }

    public void shopRemovedFromFavorites(ShopIds shopIds, Response<Void> callback) {
        retailerService.shopRemovedFromFavorites(shopIds, callback);
    }

    public void notifyOfferGroupVisited(RetailerShop retailerShop, Integer offerGroupId, Response<Void> callback) {
        offerFinderService.notifyOfferGroupVisited(retailerShop, offerGroupId, callback);
    }

    public void notifyOfferVisited(RetailerShop retailerShop, String offerId, Response<Void> callback) {
        offerFinderService.notifyOfferVisited(retailerShop, offerId, callback);
    }

    public void notifyOfferRecommended(RetailerShop retailerShop, Integer offerId, ReceivingService receivingService, Response<Void> callback) {
        offerFinderService.notifyOfferRecommended(retailerShop, offerId, receivingService, callback);
    }

    public void notifyFlyerVisited(RetailerShop retailerShop, Integer flyerId, Response<Void> callback) {
        offerFinderService.notifyFlyerVisited(retailerShop, flyerId, callback);
    }

    /**
     * The page id is passed on after the flyer id, in the same order as received.
     */
    public void notifyFlyerPageVisited(RetailerShop retailerShop, Integer flyerId, Integer flyer_page_id, Response<Void> callback) {
        offerFinderService.notifyFlyerPageVisited(retailerShop, flyerId, flyer_page_id, callback);
    }

    /**
     * Unlike most events here, newsletters take a list of shop ids instead of one RetailerShop.
     */
    public void notifyNewsletterVisited(Integer newsletterId, RetailerShopIds retailerShopIds, Response<Void> callback) {
        commonService.notifyNewsletterVisited(newsletterId, retailerShopIds, callback);
    }

    public void notifyCampaignCouponVisited(RetailerShop retailerShop, Integer couponId, Response<Void> callback) {
        campaignService.notifyCouponVisited(retailerShop, couponId, callback);
    }

    /**
     * Forwards to the campaign service's notifyGiftCertificateViewed, whose name differs from this
     * method's.
     */
    public void notifyCampaignGiftCertificateVisited(RetailerShop retailerShop, Integer giftCertificateId, Response<Void> callback) {
        campaignService.notifyGiftCertificateViewed(retailerShop, giftCertificateId, callback);
    }

    /**
     * Goes through StampCardService.notifyStampCardsVisited, so nothing is sent unless that
     * service's isValidShop check accepts the shop.
     */
    public void notifyStampCardsVisited(RetailerShop retailerShop, StampCardList stampCards, Response<Void> callback) {
        stampCardService.notifyStampCardsVisited(retailerShop, stampCards, callback);
    }
}
