/*
 * Gives code in this package access to the image downloader service: getImageUrl forwards every
 * argument unchanged to the inherited getImageDownloaderEndpoint, together with the callback that
 * receives the String result.
 */
package com.dratarel.wsmodule.remote;

import android.content.Context;

import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.core.ServiceManager;
import com.dratarel.wsmodule.core.ServicesConstant;
import com.dratarel.wsmodule.models.ImagePoolType;

class ImageDownloaderService extends ServiceManager {

    ImageDownloaderService(Context context){
        super(context, ServicesConstant.IMAGE_DOWNLOADER_SERVICE);
    }

    void getImageUrl(int imageId, ImagePoolType poolType, int maxWidth, int maxHeight, Float maxScaleFactor, boolean useGlobalSettings, Response<String> callback){
        getImageDownloaderEndpoint(imageId, poolType, maxWidth, maxHeight, maxScaleFactor, useGlobalSettings, callback);
    }
}
