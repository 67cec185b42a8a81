/*
 * Retrofit interface for product lookup: a GET with the EAN query parameter plus Authorization and
 * Date headers, emitting one ProductsResponse.
 */
package de.raldetec.sdk.products

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface ProductsDataSourceApi {

  companion object {
    private const val EAN = "ean"
    private const val HEADER_AUTHORIZATION = "Authorization"
    private const val HEADER_DATE = "Date"
    /**
     * Public, unlike the other constants, so that the repository can sign this same path.
     */
    const val PATH_PRODUCTS = "/v1/products"
  }

  @GET(PATH_PRODUCTS)
  fun getProducts(
          @Query(EAN) ean: String,
          @Header(HEADER_AUTHORIZATION) auth: String,
          @Header(HEADER_DATE) date: String
          ): Single<ProductsResponse>

}
