/*
 * Fragment-scoped Dagger subcomponent adding OfferModule bindings to inject OfferListFragment
 * members.
 */
package de.raldetec.app.data;

import dagger.Subcomponent;

import de.raldetec.app.ui.offer.OfferListFragment;
import de.raldetec.sdk.data.OfferModule;
import de.raldetec.ui.FragmentScope;

@FragmentScope
@Subcomponent(modules = {OfferModule.class})
public interface OfferComponent {

        void inject(OfferListFragment fragment);
}
