/*
 * Dagger module supplying the ImageSource. It returns an injected instance when one was given,
 * otherwise a repository built on Images and the context.
 */
package de.raldetec.app.data.image;

import android.content.Context;

import androidx.annotation.VisibleForTesting;

import com.dratarel.wsmodule.remote.Images;

import dagger.Module;
import dagger.Provides;

import de.raldetec.app.data.image.source.ImageRepository;
import de.raldetec.app.data.image.source.ImageSource;

import javax.inject.Singleton;

/**
 * Provide image data source.
 */
@Module
public class ImageModule {

    /**
     * Stays null unless set through the test constructor.
     */
    private ImageSource imageSource;

    public ImageModule() {
    }

    @VisibleForTesting
    public ImageModule(ImageSource imageSource) {
        this.imageSource = imageSource;
    }

    @Provides
    @Singleton
    ImageSource provideImageSource(Context context) {
        // A preset source skips construction, so the context goes unused.
        if (imageSource != null) {
            return imageSource;
        }
        return new ImageRepository(new Images(context), context);
    }

}
