/*
 * Shows up to four coupon slots from a FourOfTwentyContainer in one card, with a footer counting
 * filled and empty slots. The constructor looks up four parallel sets of views indexed 0 to 3 and
 * builds the partly bold subtitle once. onBindViewHolder passes the container to setFourOfTwenty,
 * which calls setCoupon once per slot with a matching index and then sets the footer text. In
 * debug or test builds, outside instrumented tests, a long press opens the coupons stage screen
 * with the ids of the payload's inactive coupons.
 */
package de.raldetec.app.ui.overview.viewholder;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.raldetec.app.R;
import de.raldetec.app.data.FourOfTwentyContainer;
import de.raldetec.app.data.image.source.ImageSource;
import de.raldetec.app.ui.SubActivity;
import de.raldetec.app.ui.TextViewHolder;
import de.raldetec.app.ui.coupons.selectable.stage.CouponsStageFragment;
import de.raldetec.app.ui.overview.LabelView;
import de.raldetec.app.ui.overview.items.FourOfTwentySourceItem;
import de.raldetec.sdk.Coupon;
import de.raldetec.sdk.DiscountType;
import de.raldetec.util.CoreUtils;
import de.raldetec.util.MiscUtils;

import java.util.HashSet;
import java.util.Set;

public class FourOfTwentyViewHolder extends TextViewHolder<FourOfTwentySourceItem>
{
	/**
	 * Alpha values for the coupon image: full for unused coupons, 15 percent for used ones.
	 */
	private static final float OPACITY_100 = 1f;
	private static final float OPACITY_15 = 0.15f;

	/**
	 * Width and height requested from ImageSource.loadImage for every coupon image.
	 */
	private static final int WIDTH = 70;
	private static final int HEIGHT = 70;

	/**
	 * The four arrays are parallel: index i in each holds the views of slot i, matching
	 * firstCoupon to fourthCoupon in setFourOfTwenty. Reordering the id lookups below would swap
	 * slots.
	 */
	private final ImageView[] couponIvs = new ImageView[ 4 ];
	private final TextView[] couponUsedTvs = new TextView[ 4 ];
	private final TextView[] couponTvs = new TextView[ 4 ];
	private final LabelView[] labelLvs = new LabelView[ 4 ];
	private final TextView footerTv;

	public FourOfTwentyViewHolder( ViewGroup parent )
	{
		super( parent, R.layout.viewholder_four_of_twenty );

		couponIvs[ 0 ] = itemView.findViewById( R.id.coupon_1_iv );
		couponIvs[ 1 ] = itemView.findViewById( R.id.coupon_2_iv );
		couponIvs[ 2 ] = itemView.findViewById( R.id.coupon_3_iv );
		couponIvs[ 3 ] = itemView.findViewById( R.id.coupon_4_iv );

		couponTvs[ 0 ] = itemView.findViewById( R.id.coupon_1_tv );
		couponTvs[ 1 ] = itemView.findViewById( R.id.coupon_2_tv );
		couponTvs[ 2 ] = itemView.findViewById( R.id.coupon_3_tv );
		couponTvs[ 3 ] = itemView.findViewById( R.id.coupon_4_tv );

		couponUsedTvs[ 0 ] = itemView.findViewById( R.id.coupon_used_1_tv );
		couponUsedTvs[ 1 ] = itemView.findViewById( R.id.coupon_used_2_tv );
		couponUsedTvs[ 2 ] = itemView.findViewById( R.id.coupon_used_3_tv );
		couponUsedTvs[ 3 ] = itemView.findViewById( R.id.coupon_used_4_tv );

		labelLvs[ 0 ] = itemView.findViewById( R.id.label_1 );
		labelLvs[ 1 ] = itemView.findViewById( R.id.label_2 );
		labelLvs[ 2 ] = itemView.findViewById( R.id.label_3 );
		labelLvs[ 3 ] = itemView.findViewById( R.id.label_4 );

		TextView descriptionTv = itemView.findViewById( R.id.txt_description );
		// The trailing space separates the plain subtitle from the bold part, and the span starts
		// right after it.
		String txtDescription = itemView.getContext().getString( R.string.Overview_ActivatedCoupons_Subtitle ) + " ";
		String txtDescriptionBold = itemView.getContext().getString( R.string.Overview_ActivatedCoupons_SubtitleBold );

		SpannableString ss = new SpannableString( txtDescription + txtDescriptionBold );

		StyleSpan span = new StyleSpan( Typeface.BOLD );

		ss.setSpan( span, txtDescription.length(), ss.length() - 1, 0 );
		descriptionTv.setText( ss );

		footerTv = itemView.findViewById( R.id.footer_tv );
	}

	@Override
	public void onBindViewHolder( @NonNull FourOfTwentySourceItem item, @NonNull Bundle diffResult )
	{
		setFourOfTwenty( item.getPayload(), item.getImageRepository() );
		itemView.setOnClickListener( item.getOnClickListener() );

		// The long-press shortcut exists only in debug or test builds and is left out while
		// instrumented tests run.
		if ( CoreUtils.isDebugOrTestVersion( context ) && !CoreUtils.isAndroidTest( context ) )
		{
			// Collects the ids of coupons whose active flag is false and passes them to
			// CouponsStageFragment.generateArgs for the stage screen.
			itemView.setOnLongClickListener( view -> {
				// set is sufficient
				Set<Integer> couponIds = new HashSet<>( item.getPayload().coupons.size() );
				for ( Coupon coupon : item.getPayload().coupons )
				{
					if ( !coupon.active )
					{
						couponIds.add( coupon.id );
					}
				}
				context.startActivity( SubActivity.getNavigationIntent( context, R.string.scheme_coupons_stage, CouponsStageFragment.generateArgs( couponIds ) ) );
				return false;
			} );
		}
	}

	/**
	 * Binds slot i, which must be 0 to 3. A non-null coupon shows its image and discount label,
	 * dimmed with a redeemed note when used. A null coupon shows only the placeholder text view.
	 */
	private void setCoupon( @Nullable Coupon coupon, int i, @NonNull ImageSource imageSource )
	{
		TextView couponTv = couponTvs[ i ];
		ImageView couponIv = couponIvs[ i ];
		LabelView labelLv = labelLvs[ i ];
		TextView couponUsedTv = couponUsedTvs[ i ];

		if ( coupon != null )
		{
			couponTv.setVisibility( View.GONE );
			couponIv.setVisibility( View.VISIBLE );
			imageSource.loadImage( coupon.imageId, WIDTH, HEIGHT, couponIv );
			labelLv.setVisibility( View.VISIBLE );
			// For slots 0 and 2, the label's parent is moved to the front of its own parent and
			// that view is redrawn, so the label can be drawn over neighbouring views.
			if ( i == 0 || i == 2 )
			{
				ViewParent child = labelLv.getParent();
				ViewParent parent = child.getParent();
				parent.bringChildToFront( (View) child );
				( (View) parent ).invalidate();
			}

			// make sure the label is in front (if there is any order)
			labelLv.bringToFront();

			// determine label mode
			final LabelView.Mode labelMode = ( coupon.discountType == DiscountType.FREE ) ? LabelView.Mode.DENT_LEFT_GREEN : LabelView.Mode.DENT_LEFT_YELLOW;

			// set label text
			labelLv.setValue( coupon.discountType, coupon.discountValue, labelMode, false );

			// A used coupon gets alpha 0.15, hides the label and coupon text, and shows the used
			// text view instead.
			if ( coupon.used )
			{
				couponIv.setAlpha( OPACITY_15 );
				labelLv.setVisibility( View.GONE );
				couponTv.setVisibility( View.GONE );
				couponUsedTv.setVisibility( View.VISIBLE );
				couponTv.setText( R.string.Overview_ActivatedCoupons_AlreadyRedeemed );
			}
			else
			{
				labelLv.setVisibility( View.VISIBLE );
				couponIv.setAlpha( OPACITY_100 );
				couponUsedTv.setVisibility( View.GONE );
				couponTv.setVisibility( View.GONE );
			}

			// hide the label for coupons with a headline
			labelLv.setVisibility( !TextUtils.isEmpty( coupon.headline ) ? View.GONE : View.VISIBLE );
		}
		else
		{
			// An empty slot hides the image, the label and the used text, leaving only couponTv
			// visible.
			couponIv.setVisibility( View.GONE );
			labelLv.setVisibility( View.GONE );
			couponTv.setVisibility( View.VISIBLE );
			couponUsedTv.setVisibility( View.GONE );
		}
	}

	private void setFourOfTwenty( @NonNull FourOfTwentyContainer item, @NonNull ImageSource imageSource )
	{
		setCoupon( item.firstCoupon, 0, imageSource );
		setCoupon( item.secondCoupon, 1, imageSource );
		setCoupon( item.thirdCoupon, 2, imageSource );
		setCoupon( item.fourthCoupon, 3, imageSource );

		// When all four slots are filled, the footer gets the all-activated text with 4. Otherwise
		// the two counts add up to 4: for example, first and third set gives 2 activated and 2
		// remaining.
		if ( !MiscUtils.anyNull( item.firstCoupon, item.secondCoupon, item.thirdCoupon, item.fourthCoupon ) )
		{
			footerTv.setText( getText( R.string.Overview_ActivatedCoupons_Footer_AllActivated, 4 ) );
		}
		else
		{
			int activatedCount = MiscUtils.countNonNull( item.firstCoupon, item.secondCoupon, item.thirdCoupon, item.fourthCoupon );
			int remainingCoupons = MiscUtils.countNull( item.firstCoupon, item.secondCoupon, item.thirdCoupon, item.fourthCoupon );
			footerTv.setText( getText( R.string.Overview_ActivatedCoupons_Footer_CouponsAvailable, activatedCount, remainingCoupons ) );
		}
	}
}
