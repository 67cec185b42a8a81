/*
 * Lists the backend services. Each constant carries one name, used both as serviceName and as
 * serviceUpdaterId, which ServiceUpdater.getEndpoint compares with the entry names of the version
 * check document.
 */
package com.dratarel.wsmodule.core;

/**
 * The backend services: the name used in cache and error ids, and the id of the endpoint in the version check answer.
 */
public enum ServicesConstant {
    CAMPAIGN_SERVICE("CampaignService"),
    COMMON_SERVICE("CommonService"),
    CONTACT_LIST_SERVICE("ContactListService"),
    EXTERNAL_LOYALTY_SERVICE("ExternalLoyaltyService"),
    FRIEND_SERVICE("FriendService"),
    IMAGE_DOWNLOADER_SERVICE("ImageDownloaderService"),
    INFO_SAFE_SERVICE("InfoSafeService"),
    LOYALTY_SERVICE("LoyaltyService"),
    MOBILE_DEVICE_REGISTRATION_SERVICE("MobileDeviceRegistrationService"),
    MOBILE_PAYMENT_SERVICE("MobilePaymentService"),
    MOBILE_RECEIPT_SERVICE("MobileReceiptService"),
    MOBILE_SHOPPING_SERVICE("MobileShoppingService"),
    OFFER_FINDER_SERVICE("OfferFinderService"),
    /**
     * getEndpoint treats this id apart: it returns the document's portal URL prefix instead of
     * searching the service and servlet lists.
     */
    PORTAL_URL_PREFIX("PortalURLPrefix"),
    PROVISIONING_SERVICE("ProvisioningService"),
    RECIPE_SERVICE("RecipeService"),
    REGISTRATION_SERVICE("RegistrationService"),
    RETAILER_SERVICE("RetailerService"),
    SELF_SCANNING_SERVICE("SelfScanningService"),
    SHOPPING_LIST_SERVICE("ShoppingListService"),
    STAMP_CARD_SERVICE("StampCardService"),
    USER_SERVICE("UserService");

    public final String serviceName;
    /**
     * Compared with String.equals, so the case must match the names in the document exactly.
     */
    public final String serviceUpdaterId;

    ServicesConstant(String serviceName) {
        this.serviceName = serviceName;
        this.serviceUpdaterId = serviceName;
    }
}
