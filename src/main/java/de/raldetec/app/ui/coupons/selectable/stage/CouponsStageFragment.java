/*
 * Fullscreen stage that shows a stack of coupons and gift certificates chosen by id.
 * generateArgs() packs the ids into the fragment arguments. onCreate() reads them back and builds
 * the presenter, or finishes the activity if they are missing. The presenter then feeds items
 * through setData() into the CouponStackView, and the fragment turns card clicks into detail
 * screens. Each visit shows a randomly chosen pair of background images.
 */
package de.raldetec.app.ui.coupons.selectable.stage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.raldetec.analytics.data.Page;
import de.raldetec.app.BaseApplication;
import de.raldetec.app.R;
import de.raldetec.app.data.image.source.ImageSource;
import de.raldetec.app.ui.BaseFragment;
import de.raldetec.app.ui.DialogUtil;
import de.raldetec.app.ui.common.items.BaseDataSourceItem;
import de.raldetec.app.ui.coupons.detail.CouponDetailFragment;
import de.raldetec.app.ui.coupons.detail.GiftDetailFragment;
import de.raldetec.app.util.ViewUtils;
import de.raldetec.sdk.Coupon;
import de.raldetec.sdk.GiftCertificate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import javax.inject.Inject;

public class CouponsStageFragment extends BaseFragment implements CouponsStageContract.View {

    private static final String ARG_COUPON_IDS = "couponIds";
    @Inject
    ImageSource imageSource;
    private CouponsStageContract.Presenter presenter;
    private CouponStackView couponStackView;
    private View progressBar;

    /**
     * A Bundle cannot hold a Set, so the ids are stored as an ArrayList. onCreate turns them back
     * into a HashSet.
     */
    public static Bundle generateArgs(Set<Integer> couponIds) {
        Bundle args = new Bundle();
        ArrayList<Integer> list = new ArrayList<>(couponIds);
        args.putIntegerArrayList(ARG_COUPON_IDS, list);
        return args;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inject data component
        BaseApplication.getDataComponent().inject(this);


        Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey(ARG_COUPON_IDS)) {
            List<Integer> couponIdList = arguments.getIntegerArrayList(ARG_COUPON_IDS);
            // A stored null list is treated as no ids.
            if (couponIdList == null) {
                couponIdList = Collections.emptyList();
            }
            final Set<Integer> couponIds = new HashSet<>(couponIdList);

            presenter = new CouponsStagePresenter(this, userDataSource, imageSource, couponIds, getContext());
        } else {
            // Without ids there is nothing to stage, so the hosting activity is finished and no
            // presenter is created.
            getBaseActivity().finish();
        }
    }

    @Nullable
    @Override
    public android.view.View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_coupons_stage, container, false);
    }

    @Override
    public void onViewCreated(@NonNull android.view.View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.findViewById(R.id.btn_close)
                .setOnClickListener(v -> this.close());

        couponStackView = view.findViewById(R.id.coupon_stack);
        progressBar = view.findViewById(R.id.loading_indicator);
        ImageView backgroundLeft = view.findViewById(R.id.background_left);
        ImageView backgroundRight = view.findViewById(R.id.background_right);

        // Select random asset
        int random = new Random().nextInt(8) + 1;
        int drawable_id_l = getResources().getIdentifier("coupon_stage_" + random + "_l", "drawable", getContext().getPackageName());
        int drawable_id_r = getResources().getIdentifier("coupon_stage_" + random + "_r", "drawable", getContext().getPackageName());

        backgroundLeft.setImageResource(drawable_id_l);
        backgroundRight.setImageResource(drawable_id_r);

        // Remove the top margin of the activity's content container
        final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getBaseActivity()
                .findViewById(R.id.content).getLayoutParams();
        // Sets the content container's top margin to zero so the stage extends to the top of the
        // activity.
        layoutParams.topMargin = 0;
    }

    @Override
    public void close() {
        // getActivity() is only used while the fragment is attached.
        if (isAdded()) {
            getActivity().finish();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every onStart, so the presenter reloads and tracks the screen each time the
        // fragment becomes visible again.
        presenter.onCreate();
        presenter.trackScreen(Page.NEW_BENEFITS_AVAILABLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    public void showLimitedReachedDialog() {
        getBaseActivity().showDialog(DialogUtil.getCouponLimitReached(getBaseActivity()));
    }

    @Override
    public void onCouponClick(android.view.View view) {
        // The clicked view's tag must be a Coupon, as CouponView sets it in setCoupon.
        final Coupon coupon = (Coupon) view.getTag();

        startActivity(
                CouponDetailFragment.getStartIntentCoupon(getBaseActivity(), coupon.id),
                ViewUtils.getCouponActivityOptionsCompat(getBaseActivity(), view, coupon).toBundle()
        );
    }

    @Override
    public void onGiftCertificateClick(android.view.View view) {
        final GiftCertificate giftCertificate = (GiftCertificate) view.getTag();

        startActivity(GiftDetailFragment.getStartIntentGiftCertificate(getContext(), giftCertificate.id));
    }

    @Override
    public void setData(List<BaseDataSourceItem> items) {
        // An empty list finishes the activity, because there are no cards left to show.
        if (items.isEmpty()) {
            getActivity().finish();
        }

        couponStackView.setStackedItems(items);
    }

    @Override
    public void setIsLoading(boolean isLoading) {
        progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }
}
