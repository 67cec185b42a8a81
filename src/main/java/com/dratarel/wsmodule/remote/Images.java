/*
 * Public entry point for image URLs that wraps the package-private ImageDownloaderService and
 * forwards getImageUrl with all seven arguments in the same order.
 */
package com.dratarel.wsmodule.remote;

import android.content.Context;

import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.models.ImagePoolType;

public class Images {

    private ImageDownloaderService imageDownloaderService;

    public Images(Context context){
        this.imageDownloaderService = new ImageDownloaderService(context);
    }

    /**
     * Lets code in this package supply an existing ImageDownloaderService instead of creating one
     * from a Context.
     */
    Images(ImageDownloaderService imageDownloaderService) {
        this.imageDownloaderService = imageDownloaderService;
    }

    public void getImageUrl(int imageId, ImagePoolType poolType, int maxWidth, int maxHeight,
                            Float maxScaleFactor, boolean useGlobalSettings, Response<String> callback) {
        this.imageDownloaderService.getImageUrl(imageId, poolType, maxWidth, maxHeight, maxScaleFactor, useGlobalSettings, callback);
    }
}
