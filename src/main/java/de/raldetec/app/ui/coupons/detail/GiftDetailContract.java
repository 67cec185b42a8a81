/*
 * Defines what the gift certificate detail screen and its presenter exchange: the view receives
 * loaded certificates, and the presenter handles activate and deactivate requests and screen
 * tracking, on top of the shared detail contracts.
 */
package de.raldetec.app.ui.coupons.detail;

import de.raldetec.analytics.ui.common.ScreenTrackingPresenter;
import de.raldetec.sdk.GiftCertificate;

public interface GiftDetailContract
{
	interface View extends BaseDetailContract.View
	{
		void onGiftCertificateResult( GiftCertificate giftCertificate );
	}

	interface Presenter extends BaseDetailContract.Presenter, ScreenTrackingPresenter
	{
		void onActivateGiftCertificate();

		void onDeactivateGiftCertificate();
	}
}
