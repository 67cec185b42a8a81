package de.raldetec.sdk.products

import io.reactivex.Single

/**
 * Data source for all operations regarding the product-database.
 */
interface ProductsDataSource  {

  /**
   * The EAN is passed as a string and sent unchanged as the query value.
   */
  fun getProducts(ean: String): Single<ProductsResponse>

}
