/*
 * Lists app features that can be switched on or off, each tied to a boolean resource that
 * SettingsRepository reads at run time, so whether a feature is on depends on the resource value
 * and not on code.
 */
package de.raldetec.data.settings;

import androidx.annotation.BoolRes;

import de.raldetec.core.R;

public enum Feature {
	SHOPPING_LIST(R.bool.shopping_list),
	FORCE_LOGIN(R.bool.must_login),
	CATEGORY_SHOP_FILTER(R.bool.has_category_filter),
	GENUSS_FILTER(R.bool.has_genuss_filter),
	BOTTOMSHEET_FILTER(R.bool.has_bottomsheet_filter),
	CHANGE_SHOP_ON_CHECKOUT(R.bool.can_change_on_checkout),
	GENUSS_POINTS(R.bool.has_genuss_points),
	ACTIVATABLE_COUPONS(R.bool.has_activatable_coupons),
	FAB_CHECKOUT(R.bool.has_fab_checkout),
	DARK_UP_BUTTON_CHECKOUT(R.bool.has_dark_up_button_checkout),
	DEUTSCHLAND_CARD(R.bool.has_deutschlandcard);

	/**
	 * This is the resource id passed to Resources.getBoolean, not the flag value itself.
	 */
	@BoolRes
	private final int feature;

	Feature(@BoolRes int feature) {
		this.feature = feature;
	}

	@BoolRes
	public int getFeatureId() {
		return feature;
	}
}
