/*
 * Dagger module that supplies one ProductsDataSource per component, built as a ProductsRepository
 * from the injected Context and OkHttpClient.
 */
package de.raldetec.sdk.products

import android.content.Context

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import okhttp3.OkHttpClient

@Module
class ProductModule {

  @Provides @Singleton
  fun provideProductDataSource(context: Context, okHttpClient: OkHttpClient): ProductsDataSource {
    return ProductsRepository(context, okHttpClient)
  }

}
