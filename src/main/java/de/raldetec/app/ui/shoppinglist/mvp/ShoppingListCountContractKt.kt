/*
 * Sets up the shopping list entry of an options menu. It shows the entry only when the shopping
 * list feature is supported. Its action view starts an ACTION_VIEW intent for a URI built from the
 * shopping list scheme string. It then returns the count button found inside that action view.
 */
@file:JvmName("ShoppingListCountContractKt")

package de.raldetec.app.ui.shoppinglist.mvp

import android.content.Context
import android.content.Intent
import android.view.Menu
import android.view.View

import de.raldetec.app.R
import de.raldetec.app.ui.widget.AddToShoppingListButton
import de.raldetec.app.util.UriGenerator
import de.raldetec.data.settings.Feature
import de.raldetec.data.settings.SettingsDataSource

fun initShoppingListCountView(menu: Menu,
                              settingsDataSource: SettingsDataSource,
                              context: Context
): AddToShoppingListButton {
    val menuItem = menu.findItem(R.id.shoppinglist)
    // This only toggles visibility; the click listener below is attached whether or not the
    // feature is supported.
    menuItem.isVisible = settingsDataSource.isFeatureSupported(Feature.SHOPPING_LIST)
    val menuItemActionView = menuItem.actionView
    menuItemActionView.setOnClickListener(object : View.OnClickListener {
        override fun onClick(v: View?) {
            context.startActivity(Intent(Intent.ACTION_VIEW, UriGenerator.buildUri(context, R.string.scheme_main_shopping_list)))
        }
    })
    val shoppingListCountView = menuItemActionView.findViewById<View>(R.id.btn_add_to_list)

    // The cast requires the view with id btn_add_to_list to be an AddToShoppingListButton, or
    // ClassCastException is thrown.
    return shoppingListCountView as AddToShoppingListButton
}
