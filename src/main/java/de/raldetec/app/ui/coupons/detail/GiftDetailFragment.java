/*
 * Shows one gift certificate. The screen tints its window and toolbar, then asks the presenter to
 * load once the views exist. Static factories build ACTION_VIEW intents whose URI carries either a
 * numeric id or an action code, and the matching createPresenter overload decides how the
 * presenter loads. Each result fills text, header artwork and value, then picks which animator
 * child holds the activation controls. Pause and resume flags make the presenter track the screen
 * again on every resume after the first.
 */
package de.raldetec.app.ui.coupons.detail;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import de.raldetec.analytics.data.Page;
import de.raldetec.app.BaseApplication;
import de.raldetec.app.R;
import de.raldetec.app.ui.CloseType;
import de.raldetec.app.util.UriGenerator;
import de.raldetec.data.settings.Feature;
import de.raldetec.sdk.ActivationType;
import de.raldetec.sdk.GiftCertificate;
import de.raldetec.util.MiscUtils;
import de.raldetec.util.StringUtils;

import org.jetbrains.annotations.NotNull;

public class GiftDetailFragment extends BaseDetailFragment<GiftDetailContract.Presenter> implements GiftDetailContract.View
{

	/**
	 * The previous result, compared against each new one so the activation panel only switches
	 * when the active flag changes; null before the first result.
	 */
	private GiftCertificate lastGiftCertificate;
	/**
	 * Stays false through the first onResume, so the first tracking comes from the load result
	 * rather than from resume.
	 */
	private boolean wasPaused = false;

	@Override
	public void onCreate( @Nullable Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		// Fields such as settingsDataSource must be set here, before onViewCreated and result
		// callbacks read them.
		BaseApplication.getDataComponent().inject( this );
	}

	public static Intent getStartIntentGiftCertificate( Context context, int giftCertificateId )
	{
		// The id is passed as text, e.g. 42 becomes "42", under the gift certificate detail
		// scheme.
		return new Intent( Intent.ACTION_VIEW, UriGenerator.buildUri( context, R.string.scheme_gift_certificate_detail, String.valueOf( giftCertificateId ) ) );
	}

	@NotNull
	public static Intent getStartIntentActionCodeGiftCertificate( @NonNull Context context, String actionCode )
	{
		Uri uri = UriGenerator.buildUri( context, R.string.scheme_gift_certificate_detail_action_code, actionCode );

		return new Intent( Intent.ACTION_VIEW, uri );
	}

	@Override
	public void onViewCreated( @NonNull View view, @Nullable Bundle savedInstanceState )
	{
		super.onViewCreated( view, savedInstanceState );

		final Window window = requireActivity().getWindow();
		window.setBackgroundDrawableResource( R.color.bg_gift_detail );

		layerToolbar.setBackgroundColor( ContextCompat.getColor( requireContext(), R.color.bg_gift_detail ) );
		collapsingToolbarLayout.setStatusBarScrimResource( R.color.bg_gift_detail );

		getBaseActivity().setCloseType( CloseType.CLOSE_LIGHT );

		imgHeaderBg.setScaleType( ImageView.ScaleType.FIT_XY );

		// Called last, so the views a result writes to are already styled.
		presenter.onCreate();
	}

	@Override
	public GiftDetailContract.Presenter createPresenter( int itemId )
	{
		return new GiftDetailPresenter( this, itemId );
	}

	@Override
	public GiftDetailContract.Presenter createPresenter( String actionCode )
	{
		return new GiftDetailPresenter( this, actionCode );
	}

	@Override
	public void onGiftCertificateResult( GiftCertificate gift )
	{
		// A result can arrive after the activity is destroyed; touching views then is skipped.
		if ( getBaseActivity().isDestroyed() )
			return;

		MiscUtils.ensureNotNull( "null although success", gift );

		txtVadility.setDates( gift.activationDate, gift.validUntil );

		if ( TextUtils.isEmpty( gift.headline ) )
		{
			txtHeadline.setVisibility( View.GONE );
		}
		else
		{
			txtHeadline.setVisibility( View.VISIBLE );
			txtHeadline.setText( gift.headline );
		}

		titleView.setText( gift.title );
		txtDescription.setText( gift.description );
		setValidUntil( gift.validUntil );


		// PERCENTAGE shows percent artwork and a percent value; FREE and ABSOLUTE share euro
		// artwork and a euro value; any other type leaves header image and value text unchanged.
		switch( gift.discountType )
		{
			case PERCENTAGE:
				imgHeaderBg.setImageResource( R.drawable.bg_gift_percent_repeat );

				txtGiftValue.setText( StringUtils.formatPercent( gift.value, true ) );
				break;
			case FREE:
			case ABSOLUTE:
				imgHeaderBg.setImageResource( R.drawable.bg_gift_euro_repeat );

				txtGiftValue.setText( StringUtils.formatEuro( gift.value, true ) );
				break;
			default:
				break;
		}

		btnDeactivate.setText( R.string.Button_DeactivateGiftCertificate );
		btnDeactivate.setOnClickListener( v -> presenter.onDeactivateGiftCertificate() );

		btnActivate.setText( R.string.Button_ActivateGiftCertificate );
		btnActivate.setOnClickListener( v -> presenter.onActivateGiftCertificate() );

		txtAutoActivateInfo.setText( R.string.GiftCertificateDetails_AutoActivatedInfo );

		// Only give an ability to (in)activate "UserActivated" gift certificates if the feature is enabled.
		if ( !settingsDataSource.isFeatureSupported( Feature.ACTIVATABLE_COUPONS ) )
		{
			// With the feature off, child 3 is shown whatever the activation type.
			animator.setDisplayedChild( 3 );
		}
		else
		{
			// Other activation types show child 0. For user-activated certificates, child 2 means
			// active and child 1 inactive, but only when there is no previous result or its active
			// flag differs. A reload with the same flag, e.g. true then true, keeps the current
			// child.
			if ( gift.activationType != ActivationType.USER_ACTIVATED )
			{
				animator.setDisplayedChild( 0 );
			}
			else if ( lastGiftCertificate == null || lastGiftCertificate.active != gift.active )
			{
				if ( gift.active )
				{
					animator.setDisplayedChild( 2 );
				}
				else
				{
					animator.setDisplayedChild( 1 );
				}
			}
		}

		// Stored after the choice so the next result is compared with this one.
		lastGiftCertificate = gift;
	}

	@Override
	public void onPause()
	{
		super.onPause();
		wasPaused = true;
	}

	@Override
	public void onResume()
	{
		super.onResume();

		// Resumes after a pause track again through the presenter, which uses its cached
		// certificate.
		if ( wasPaused )
		{
			presenter.trackScreen( Page.GIFT_CERTIFICATE_DETAILS );
		}
	}
}
