/*
 * Gives callers outside the package one entry point for link structures, newsletters, content URLs
 * and legal information. Each call is forwarded with its arguments and callback unchanged to a
 * CommonService or a UrlHelper, both created once per instance. The two URL methods go to
 * UrlHelper, and every other method goes to CommonService.
 */
package com.dratarel.wsmodule.remote;

import android.content.Context;

import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.models.RetailerCountry;
import com.dratarel.wsmodule.models.RetailerShopIds;
import com.dratarel.wsmodule.models.commonservice.Confirmations;
import com.dratarel.wsmodule.models.commonservice.LegalInformations;
import com.dratarel.wsmodule.models.commonservice.LegalKeyword;
import com.dratarel.wsmodule.models.commonservice.LinkStructure;
import com.dratarel.wsmodule.models.commonservice.Newsletter;
import com.dratarel.wsmodule.models.commonservice.Newsletters;

public class CustomerInformation {

    private CommonService commonService;
    private UrlHelper urlHelper;

    public CustomerInformation(Context ctx) {
        this.commonService = new CommonService(ctx);
        this.urlHelper = new UrlHelper(ctx);
    }

    /**
     * Package-private, so code in the same package can supply its own CommonService and UrlHelper
     * instead of building them from a Context.
     */
    CustomerInformation(CommonService commonService, UrlHelper urlHelper) {
        this.commonService = commonService;
        this.urlHelper = urlHelper;
    }

    public void getLinkStructure(Integer linkId, RetailerShopIds shopIds, Integer limit, Integer offset, RetailerCountry country, Response<LinkStructure> callback) {
        commonService.getLinkStructure(linkId, shopIds, limit, offset, country, callback);
    }

    public void getNewsletters(RetailerShopIds shopIds, Integer limit, Integer offset, Response<Newsletters> callback) {
        commonService.getNewsletters(shopIds, limit, offset, callback);
    }

    public void getNewsletter(Integer newsletterId, Boolean setAsViewedIfNotYetViewed, Response<Newsletter> callback) {
        commonService.getNewsletter(newsletterId, setAsViewedIfNotYetViewed, callback);
    }

    /**
     * imageSize is a primitive int, so unlike the Integer ids it can never be null.
     */
    public void getNewsletterUrl(Integer newsletterId, int imageSize, Response<String> callback) {
        urlHelper.getNewsletterUrl(newsletterId, imageSize, callback);
    }

    public void getContentUrl(String url, int size, Response<String> callback) {
        urlHelper.getContentUrl(url, size, callback);
    }

    /**
     * Forwards to commonService.getLegalInformation, whose name is singular, with alpha2, size and
     * keyword unchanged.
     */
    public void getLegalInformations(String alpha2, int size, LegalKeyword keyword, Response<LegalInformations> callback) {
        commonService.getLegalInformation(alpha2, size, keyword, callback);
    }

    public void confirmLegalInformation(Confirmations confirmations, Response<Object> callback) {
        commonService.confirmLegalInformation(confirmations, callback);
    }
}
