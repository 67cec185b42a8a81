/*
 * Shows the user's coupons in a list, plus a separate view of the coupons and gift certificates
 * that are active now. It is the passive view for CouponOverviewPresenter. onCreate injects
 * dependencies, builds the presenter and wires the RecyclerView and the image loader. onStart then
 * asks the presenter to load, and the presenter pushes results back through setData, setIsLoading,
 * showEmptyState and the showActive methods. Taps on coupons arrive in onCouponClick, which opens
 * the detail screen with activity options built from the tapped view. The adapter, progress bar
 * and active view are created in onCreate and must exist before any presenter callback reaches
 * them.
 */
package de.raldetec.app.ui.coupons.selectable;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.raldetec.app.BaseApplication;
import de.raldetec.app.R;
import de.raldetec.app.data.image.source.ImageSource;
import de.raldetec.app.data.user.UserDataSource;
import de.raldetec.app.ui.BaseActivity;
import de.raldetec.app.ui.CloseType;
import de.raldetec.app.ui.DialogUtil;
import de.raldetec.app.ui.ToolbarType;
import de.raldetec.app.ui.common.BaseAdapter;
import de.raldetec.app.ui.common.items.BaseDataSourceItem;
import de.raldetec.app.ui.common.items.EmptyStateContainer;
import de.raldetec.app.ui.common.items.EmptyStateDataSourceItem;
import de.raldetec.app.ui.coupons.detail.CouponDetailFragment;
import de.raldetec.app.ui.widget.ActiveView;
import de.raldetec.app.util.UriGenerator;
import de.raldetec.app.util.ViewUtils;
import de.raldetec.sdk.Coupon;
import de.raldetec.sdk.GiftCertificate;

import java.util.List;

import javax.inject.Inject;

/**
 * Coupon overview screen. Shows active coupons.
 */
public class CouponOverviewActivity extends BaseActivity implements CouponOverviewContract.View {

    /**
     * Filled by the data component's inject call in onCreate. loadImageInto also reads it, so it
     * must be set before any image loads.
     */
    @Inject
    protected ImageSource imageSource;
    @Inject
    protected UserDataSource userDataSource;

    /**
     * Created in onCreate and driven by onStart and onDestroy; every view callback in this class
     * is invoked by it.
     */
    private CouponOverviewContract.Presenter presenter;
    private View progressBar;
    private BaseAdapter baseAdapter;
    private ActiveView activeView;

    /**
     * The intent names no component, only a VIEW action on a URI built from a string resource, so
     * Android resolves the target screen through intent filters.
     */
    public static Intent getStartIntent(Context applicationContext) {
        return new Intent(Intent.ACTION_VIEW, UriGenerator.buildUri(applicationContext,
                R.string.scheme_coupons_four_of_twenty));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupons_overview);

        // Must run before the presenter is built on the next line, because imageSource and the
        // inherited userRepository passed to it are only set here.
        BaseApplication.getDataComponent().inject(this);

        // userRepository is inherited from BaseActivity; the members injector fills it from the
        // same provider it uses for userDataSource.
        presenter = new CouponOverviewPresenter(this, userRepository, imageSource);

        baseAdapter = new BaseAdapter();

        setCloseType(CloseType.BACK);
        handleToolbarType(R.string.Overview_ActivatedCoupons_Title, ToolbarType.TITLE);

        final RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(baseAdapter);

        progressBar = findViewById(R.id.loading_indicator);

        activeView = findViewById(R.id.active_view);

        // Image requests go through this activity's own method so each load can first check
        // whether the activity is still alive.
        activeView.setImageLoader(this::loadImageInto);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs on every return to the screen, not only the first, so each start triggers a
        // fresh load through the presenter.
        presenter.onCreate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter's subscriptions so their callbacks stop reaching this activity's
        // views.
        presenter.onDestroy();
    }

    @Override
    public void setData(List<BaseDataSourceItem> data) {
        baseAdapter.setItems(data);
    }

    @Override
    public void removeDateSourceItem(BaseDataSourceItem item) {
        baseAdapter.removeItem(item);
    }

    @Override
    public EmptyStateDataSourceItem generateNoContentItem() {
        return new EmptyStateDataSourceItem(new EmptyStateContainer()
                .setIconId(R.drawable.ic_no_content)
                .setContentText(getString(R.string.Common_EmptyState_Message)), presenter);
    }


    @Nullable
    @Override
    public <T extends BaseDataSourceItem> T findFirstItem(final Class<T> clazz) {
        return baseAdapter.findFirstItem(clazz);
    }

    @Override
    public <T extends BaseDataSourceItem> void updateItem(final Class<T> clazz) {
        baseAdapter.updateItem(clazz);
    }

    @Override
    public void showEmptyState() {
        // Appends to the items already shown instead of replacing them, so anything already in the
        // adapter, such as a headline, stays above the empty-state item.
        baseAdapter.addItem(generateNoContentItem());
    }

    @Override
    public void onCouponClick(View view) {

        // The tapped view's tag must hold a Coupon. Any other tag type throws ClassCastException,
        // and a null tag fails with a NullPointerException at coupon.id.
        final Coupon coupon = (Coupon) view.getTag();

        final Intent intent = CouponDetailFragment.getStartIntentCoupon(getBaseContext(), coupon.id);
        final Bundle animation = ViewUtils.getCouponActivityOptionsCompat(this, view, coupon).toBundle();

        startActivity(intent, animation);
    }

    @Override
    public void showLimitedReachedDialog() {
        showDialog(DialogUtil.getCouponLimitReached(getBaseContext()));
    }

    @Override
    public void showActiveCoupons(List<Coupon> coupons) {
        activeView.setCoupons(coupons);
    }

    @Override
    public void showActiveGiftCertificates(List<GiftCertificate> giftCertificates) {
        activeView.setGiftCertificates(giftCertificates);
    }

    private void loadImageInto(int imageId, int width, int height, ImageView imageView) {
        // Image callbacks can arrive after the activity is destroyed; in that case they are
        // dropped instead of loading into views of a finished screen.
        if (!isDestroyed()) {
            imageSource.loadImage(imageId, width, height, imageView);
        }
    }

    @Override
    public void setIsLoading(boolean isLoading) {
        // GONE rather than INVISIBLE, so the hidden indicator takes up no layout space.
        progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }
}
