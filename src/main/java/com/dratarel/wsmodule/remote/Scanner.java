package com.dratarel.wsmodule.remote;

import android.content.Context;

import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.models.commonservice.ProductInfo;
import com.dratarel.wsmodule.models.commonservice.ProductStatus;
import com.dratarel.wsmodule.models.commonservice.QrCodeInformation;
import com.dratarel.wsmodule.models.retailerservice.RetailerShop;

/**
 * Class used to recover and submit information from a EAN.
 */
public class Scanner {

    /**
     * Every public method only forwards to this service and passes its arguments unchanged, with
     * no checks of its own.
     */
    private CommonService commonService;

    /**
     * Constructor. Creates a Scanner instance.
     *
     * @param context The application context.
     */
    public Scanner(Context context) {
        // Only the application context is kept, so a Scanner built from an Activity does not hold
        // that Activity alive.
        this.commonService = new CommonService(context.getApplicationContext());
    }

    /**
     * Lets an existing CommonService be supplied instead of building one from a context.
     */
    Scanner(CommonService commonService) {
        this.commonService = commonService;
    }

    /**
     * Retrieves the information about a product.
     *
     * @param ean      String. The EAN of the product.
     * @param callback The callback to receive the product information after the request
     *                 is finished.
     */
    public void getProductInformation(final String ean,
                                      final Response<ProductInfo> callback) {
        commonService.getProductInformation(ean, callback);
    }

    /**
     * Submit some information about a product to the webservice.
     *
     * @param ean      String. The EAN to Which this information will be submitted.
     * @param comments String.Submitted comments to the product.
     * @param callback The callback to receive the product status after the request is
     *                 finished.
     */
    public void submitProductInformation(final String ean,
                                         final String comments, final Response<ProductStatus> callback) {
        commonService.submitProductInformation(ean, comments, callback);
    }

    /**
     * Get the information behind the qr code.
     *
     * @param rsi      RetailerShop. The retailer shop related to the qr code
     * @param qrCode   String. The qr code to be treated
     * @param callback Response. The callback to receive the qr code information
     */
    public void getQRCodeInformation(final RetailerShop rsi,
                                     final String qrCode, final Response<QrCodeInformation> callback) {
        commonService.getQRCodeInformation(rsi, qrCode, callback);
    }
}
