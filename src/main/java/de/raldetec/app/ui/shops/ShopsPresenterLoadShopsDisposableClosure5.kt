/*
 * Forwards each shop list to showShops on the view bound when this object is constructed.
 */
package de.raldetec.app.ui.shops

import de.raldetec.sdk.Shop

internal class ShopsPresenterLoadShopsDisposableClosure5(view: ShopsContract.View) : (List<Shop>) -> Unit
                                                                                    by view::showShops
