/*
 * Looks up products by EAN through a signed HTTP request. The constructor reads the API key, app
 * name and base URL from string resources. It derives its own OkHttp client from the injected one,
 * adding body logging in debug or test builds, and builds Retrofit with Gson parsing and Rx calls
 * on the io scheduler. Each getProducts call creates a fresh date string and signs the path,
 * query, date, app and key with it. It then sends that same date in the Date header, so the
 * signature and the header always agree.
 */
package de.raldetec.sdk.products

import android.content.Context

import de.raldetec.app.data.parse.RaldetecGsonBuilder
import de.raldetec.sdk.MessageDigestHelper
import de.raldetec.sdk.R
import de.raldetec.util.CoreUtils

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class ProductsRepository (context: Context, okHttpClient: OkHttpClient): ProductsDataSource {

  private val apiKey = context.getString(R.string.edk_api_key)
  private val app = context.getString(R.string.edk_api_app)

  private val productsDataSource: ProductsDataSourceApi

  init {
    val baseUrl = context.getString(R.string.edk_api_url)

    // newBuilder copies the injected client's settings, so the logging interceptor is added only
    // to this repository's copy.
    val okHttp = okHttpClient.newBuilder().apply {
      if (CoreUtils.isDebugOrTestVersion(context)) {
        addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
      }
    }.build()

    val retrofitRx = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttp)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .addConverterFactory(GsonConverterFactory.create(RaldetecGsonBuilder().build()))
            .build()

    productsDataSource = retrofitRx.create(ProductsDataSourceApi::class.java)
  }

  override fun getProducts(ean: String): Single<ProductsResponse> {
    val isoDateString = MessageDigestHelper.createDateString()
    val authHeader = MessageDigestHelper.createFinalAuthorizationHeader(
            ProductsDataSourceApi.PATH_PRODUCTS + "?ean=" + ean,
            isoDateString, app, apiKey)

    return productsDataSource.getProducts(ean, authHeader, isoDateString)
  }

}
