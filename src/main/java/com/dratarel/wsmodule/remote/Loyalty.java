/*
 * Gathers loyalty, campaign, activation-code and external-coupon requests behind one public class
 * by holding four service objects and forwarding each call to exactly one of them. No method
 * returns data directly; each passes its Response callback on to the service it calls. Several
 * public names differ from the service methods they reach, so when tracing a request follow the
 * forwarded call rather than the public name. Built from a Context, it creates all four services
 * itself; the package-private constructor accepts ready ones instead.
 */
package com.dratarel.wsmodule.remote;

import android.content.Context;

import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.models.Coupon;
import com.dratarel.wsmodule.models.Coupons;
import com.dratarel.wsmodule.models.GiftCertificate;
import com.dratarel.wsmodule.models.GiftCertificates;
import com.dratarel.wsmodule.models.LoyaltyRetailerCountries;
import com.dratarel.wsmodule.models.RetailerShopIds;
import com.dratarel.wsmodule.models.SingleExchangedLoyaltyVoucher;
import com.dratarel.wsmodule.models.campaignservice.CampaignCoupon;
import com.dratarel.wsmodule.models.campaignservice.CampaignCoupons;
import com.dratarel.wsmodule.models.campaignservice.CampaignGiftCertificate;
import com.dratarel.wsmodule.models.campaignservice.CampaignGiftCertificates;
import com.dratarel.wsmodule.models.commonservice.ActivationCodeUsageResponse;
import com.dratarel.wsmodule.models.loyaltyservice.ActivateExternalCouponsResponse;
import com.dratarel.wsmodule.models.loyaltyservice.ExternalCoupons;
import com.dratarel.wsmodule.models.loyaltyservice.LoyaltyCardRegistration;
import com.dratarel.wsmodule.models.loyaltyservice.Points;
import com.dratarel.wsmodule.models.loyaltyservice.Transactions;
import com.dratarel.wsmodule.models.retailerservice.RetailerShop;
import com.dratarel.wsmodule.models.retailerservice.RetailerShops;

/**
 * Class to use for communication with loyalty ws
 * 
 */
public class Loyalty {

    /**
     * Both constructors set all four fields and nothing reassigns them afterwards.
     */
    private LoyaltyService loyaltyService;
    private CampaignService campaignService;
    private CommonService commonService;
    private ExternalLoyaltyService externalLoyaltyService;
    
    public Loyalty(Context context){
        this.loyaltyService = new LoyaltyService(context);
        this.campaignService = new CampaignService(context);
        this.commonService = new CommonService(context);
        this.externalLoyaltyService = new ExternalLoyaltyService(context);
    }

    /**
     * Arguments are stored without null checks, so a null service fails with NullPointerException
     * only when a method that uses it is called.
     */
    Loyalty(LoyaltyService loyaltyService, CampaignService campaignService, CommonService commonService,  ExternalLoyaltyService externalLoyaltyService) {
        this.loyaltyService = loyaltyService;
        this.campaignService = campaignService;
        this.commonService = commonService;
        this.externalLoyaltyService = externalLoyaltyService;
    }

    public void registerCustomerLoyaltyCard(LoyaltyCardRegistration loyaltyCardRegistration, Response<Integer> callback){
        loyaltyService.registerCustomerLoyaltyCard(loyaltyCardRegistration, callback);
    }

    public void deregisterCustomerLoyaltyCard(String loyaltyCardNumber, Integer loyaltySystemCode, Response<Void> callback){
        loyaltyService.deregisterCustomerLoyaltyCard(loyaltyCardNumber, loyaltySystemCode, callback);
    }

    public void getPoints(Integer loyaltySystemCode, Response<Points> callback){
        loyaltyService.getPoints(loyaltySystemCode, callback);
    }

    public void getSubscribedRetailerCountries(String loyaltyCardNumber, Response<LoyaltyRetailerCountries> callback){
        loyaltyService.getSubscribedRetailerCountries(loyaltyCardNumber, callback);
    }

    /**
     * page and pageSize select a page of coupons; the transaction query further down uses limit
     * and offset instead.
     */
    public void getCoupons(Integer nrOfInstances, RetailerShop shop, RetailerShopIds favoriteShopIds, Integer page, Integer pageSize, Response<Coupons> callback){
        loyaltyService.getCoupons(nrOfInstances, shop, favoriteShopIds, page, pageSize, callback);
    }

    /**
     * Routes to getPublicOrQRCodeCoupon on LoyaltyService, not to a method named getCoupon; a
     * single couponId replaces the paging arguments.
     */
    public void getCoupon(Integer nrOfInstances, RetailerShop shop, Integer couponId, RetailerShopIds favoriteShopIds, Response<Coupon> callback){
        loyaltyService.getPublicOrQRCodeCoupon(nrOfInstances, shop, couponId, favoriteShopIds, callback);
    }

    public void getGiftCertificates(Integer nrOfInstances, RetailerShop shop, RetailerShopIds favoriteShopIds, Integer page, Integer pageSize, Response<GiftCertificates> callback){
        loyaltyService.getGiftCertificates(nrOfInstances, shop, favoriteShopIds, page, pageSize, callback);
    }

    public void getGiftCertificate(Integer nrOfInstances, RetailerShop shop, Integer giftCertificateId, RetailerShopIds favoriteShopIds, Response<GiftCertificate> callback){
        loyaltyService.getPublicOrQRCodeGiftCertificate(nrOfInstances, shop, giftCertificateId, favoriteShopIds, callback);
    }

    /**
     * The card id is a primitive int here, so null cannot be passed, while activateExternalCoupons
     * below accepts a nullable Integer.
     */
    public void getExternalCoupons(int loyaltyCardId, Response<ExternalCoupons> callback) {
        externalLoyaltyService.getExternalCoupons(loyaltyCardId, callback);
    }

    /**
     * Plural public name, singular service method: one couponId is sent per call, with active
     * giving the state to set.
     */
    public void activateExternalCoupons(String couponId, Integer loyaltyCardId, boolean active, Response<ActivateExternalCouponsResponse> callback) {
        externalLoyaltyService.activateExternalCoupon(couponId, loyaltyCardId, active, callback);
    }

    /**
     * The coupon variant identifies the card by loyaltyCardNumber, while the gift-certificate
     * variant below takes nrOfInstances in that position; both report through a Response typed as
     * Object.
     */
    public void makeLoyaltyCouponInstancesActive(Boolean active, String loyaltyCardNumber, Integer couponId, Response<Object> callback) {
        loyaltyService.makeLoyaltyCouponInstancesActive(active, loyaltyCardNumber, couponId, callback);
    }

    public void makeLoyaltyGiftCertificateInstancesActive(Boolean active, Integer nrOfInstances, Integer giftCertificateId, Response<Object> callback) {
        loyaltyService.makeLoyaltyGiftCertificateInstancesActive(active, nrOfInstances, giftCertificateId, callback);
    }

    public void exchangePointsForGiftCertificate(Integer giftCertificateId, Integer loyaltyCardId, Response<SingleExchangedLoyaltyVoucher> callback){
        loyaltyService.exchangePointsForGiftCertificate(giftCertificateId, loyaltyCardId, callback);
    }

    /**
     * Forwards to getPointTransactions with limit before offset; the public name differs from the
     * service method by one letter.
     */
    public void getPointsTransactions(Integer loyaltySystemCode, Integer limit, Integer offset, Response<Transactions> callback){
        loyaltyService.getPointTransactions(loyaltySystemCode, limit, offset, callback);
    }

    /**
     * The four campaign methods go to CampaignService, whose method names drop the Campaign prefix
     * and which take no nrOfInstances.
     */
    public void getCampaignCoupons(RetailerShop shop, RetailerShopIds favouriteShopIds, Integer page, Integer pageSize, Response<CampaignCoupons> callback){
        campaignService.getCoupons(shop, favouriteShopIds, page, pageSize, callback);
    }

    public void getCampaignGiftCertificates(RetailerShop shop, RetailerShopIds favouriteShopIds, Integer page, Integer pageSize, Response<CampaignGiftCertificates> callback){
        campaignService.getGiftCertificates(shop, favouriteShopIds, page, pageSize, callback);
    }

    public void getCampaignCoupon(RetailerShop shop, RetailerShopIds favouriteShopIds, Integer couponId, Response<CampaignCoupon> callback){
        campaignService.getCoupon(shop, favouriteShopIds, couponId, callback);
    }

    public void getCampaignGiftCertificate(RetailerShop shop, RetailerShopIds favouriteShopIds, Integer giftCertificateId, Response<CampaignGiftCertificate> callback){
        campaignService.getGiftCertificate(shop, favouriteShopIds, giftCertificateId, callback);
    }

    /**
     * The only method routed to CommonService; retailerId is passed as a String.
     */
    public void requestActivationCodeUsage(Integer nrOfInstances, String retailerId, Response<ActivationCodeUsageResponse> callback){
        commonService.requestActivationCodeUsage(nrOfInstances, retailerId, callback);
    }

    /**
     * Forwards to activateCouponInstanceFromCreationToken; the gift-certificate variant below goes
     * to activateVoucherInstanceFromCreationToken with the same argument order.
     */
    public void makeLoyaltyCouponInstancesActiveUsingCreationToken(String creationToken, Integer loyaltySystemCode,RetailerShop shop,
                                                                   RetailerShopIds favoriteShopIds, Response<Coupon> callback){
        loyaltyService.activateCouponInstanceFromCreationToken(creationToken, loyaltySystemCode, shop, favoriteShopIds, callback);
    }

    public void makeLoyaltyGiftCertificateInstancesActiveUsingCreationToken(String creationToken, Integer loyaltySystemCode,RetailerShop shop,
                                                                            RetailerShopIds favoriteShopIds, Response<GiftCertificate> callback){
        loyaltyService.activateVoucherInstanceFromCreationToken(creationToken, loyaltySystemCode, shop, favoriteShopIds, callback);
    }

    /**
     * Takes a RetailerShops value rather than RetailerShopIds, unlike the other lookup methods in
     * this class.
     */
    public void viewCouponByActivationCode(RetailerShop shop, String activationCode, RetailerShops retailers, Response<Coupon> callback){
        loyaltyService.viewCouponByActivationCode(shop, activationCode, retailers, callback);
    }

    public void viewGiftCertificateByActivationCode(RetailerShop shop, String activationCode, RetailerShops retailers, Response<GiftCertificate> callback){
        loyaltyService.viewGiftCertificateByActivationCode(shop, activationCode, retailers, callback);
    }
   
}
