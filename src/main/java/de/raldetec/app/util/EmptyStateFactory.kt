/*
 * Builds ready-made EmptyStateContainer objects for screens with nothing to show, each pairing a
 * drawable with a text read from the Resources held by the factory. Every call creates a new
 * container and configures it through chained setters. Only the no-shop variant also sets a button
 * label and the caller's click listener.
 */
package de.raldetec.app.util

import android.content.res.Resources

import androidx.annotation.StringRes

import de.raldetec.app.R
import de.raldetec.app.ui.common.items.EmptyStateContainer

class EmptyStateFactory(val resources: Resources) {

    /**
     * Returns a container with both message and button; the listener is stored as given, so the
     * caller decides what the button does.
     */
    fun getNoShopEmptyState(buttonClickListener: EmptyStateContainer.OnButtonClickListener): EmptyStateContainer {
        return EmptyStateContainer()
            .setIconId(R.drawable.ic_no_market)
            .setContentText(getString(R.string.Saving_NoShopSelected))
            .setBtnLabel(getString(R.string.Button_OpenShopFinder))
            .setButtonClickListener(buttonClickListener)
    }

    fun getNoOffersEmptyState(): EmptyStateContainer {
        return EmptyStateContainer()
            .setIconId(R.drawable.ic_no_market)
            .setContentText(getString(R.string.Saving_OffersList_EmptyMessage))
    }

    fun getLoadingErrorEmpytState(): EmptyStateContainer {
        return EmptyStateContainer()
            .setIconId(R.drawable.ic_no_content)
            .setContentText(getString(R.string.Error_LoadingData))
    }

    /**
     * Resolves the id through the held Resources and hands the result to the setters as a
     * CharSequence.
     */
    private fun getString(@StringRes stringRes: Int): CharSequence {
        return resources.getString(stringRes)
    }
}
