/*
 * Shows a shop's handout as swipeable pages, one image for each entry in the handout's large-link
 * list. onViewCreated reads the shop from the arguments, subscribes to the offer data source for
 * that shop's handout, and wires prev/next buttons and a page counter to a ViewPager. Each emitted
 * handout first passes through two cache-clearing steps, then replaces the held handout, refreshes
 * the adapter and redraws the counter. The adapter keys each page by its Integer position and
 * finds page views through their view tag. The subscription lives from onViewCreated until
 * onDestroyView.
 */
package de.raldetec.app.ui.offer.handout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.analytics.data.Page;
import de.raldetec.app.BaseApplication;
import de.raldetec.app.R;
import de.raldetec.app.ui.BaseFragment;
import de.raldetec.database.entity.DbShop;
import de.raldetec.sdk.Handout;
import de.raldetec.sdk.data.OfferDataSource;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class HandoutOfferFragment extends BaseFragment {

    @Inject
    OfferDataSource offerDataSource;

    @Inject
    AnalyticsManager analyticsManager;

    private ImageView btnPrev;
    private ViewPager pager;
    private ImageView btnNext;
    private TextView txtPage;

    private Handout handout;
    private DbShop shop;
    private Disposable handoutDisposable;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must happen here because offerDataSource is used in onViewCreated and
        // analyticsManager in onResume.
        BaseApplication.getDataComponent().inject(this);
        getBaseActivity().setAppbarShadow(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        // Inflated without a parent, so layout params from the fragment container are not applied
        // to the root.
        return inflater.inflate(R.layout.fragment_offer_handout, null);
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.setBackgroundResource(android.R.color.white);

        btnPrev = view.findViewById(R.id.btn_prev);

        // ViewPager clamps a move below page 0, and updateBottom hides this button on the first
        // page.
        btnPrev.setOnClickListener(v -> {
            pager.setCurrentItem(pager.getCurrentItem() - 1);
        });

        txtPage = view.findViewById(R.id.current_page);
        btnNext = view.findViewById(R.id.btn_next);

        btnNext.setOnClickListener(v -> {
            pager.setCurrentItem(pager.getCurrentItem() + 1);
        });

        // Requires a serializable DbShop under the "shop" key; its iln selects which handout the
        // data source delivers.
        shop = (DbShop) getArguments().getSerializable("shop");

        handoutDisposable = offerDataSource.getHandout(shop.iln)
                       .observeOn(Schedulers.newThread())
                       .doOnNext(newHandout -> {
                           // The changed check runs here and again on the main thread, and both
                           // see the same result because setHandoutChanged is only called in the
                           // second step, after the disk cache has been cleared.
                           if (offerDataSource.hasHandoutChanged(shop, newHandout)) {
                               // the disk cache has to be cleared off the main thread
                               Glide.get(getContext()).clearDiskCache();
                           }
                       })
                       .observeOn(AndroidSchedulers.mainThread())
                       .doOnNext(newHandout -> {
                           if (offerDataSource.hasHandoutChanged(shop, newHandout)) {
                               Glide.get(getContext()).clearMemory();
                               // Records the new handout as seen for this shop, so later emissions
                               // of the same handout skip both cache clears.
                               offerDataSource.setHandoutChanged(shop, newHandout);
                           }
                       })
                       .observeOn(AndroidSchedulers.mainThread())
                       .subscribe(newHandout -> {
                           // Order matters: handout must be set before notifyDataSetChanged so
                           // getCount and instantiateItem read the new page list.
                           handout = newHandout;
                           adapter.notifyDataSetChanged();
                           updateBottom();
                       }, e -> errorDataSource.errorOccurred(e));

        pager = view.findViewById(R.id.view_pager);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the counter and arrow visibility in step with swipes as well as with
                // button taps.
                updateBottom();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        pager.setAdapter(adapter);

        pager.setPageTransformer(true, new ZoomPagerTransformer());

        // Runs once while handout is still null, so the controls start hidden until data arrives.
        updateBottom();
    }

    @Override
    public void onResume() {
        super.onResume();
        analyticsManager.trackScreen(Page.CATALOG);
    }

    @Override
    public void onDestroyView() {
        // Disposing stops further emissions from reaching the adapter and the views after the view
        // is gone.
        if (handoutDisposable != null) {
            handoutDisposable.dispose();
        }
        super.onDestroyView();
    }


    /**
     * Redraws the navigation row from the current page index and the page count.
     */
    private void updateBottom() {

        if (handout != null) {
            // INVISIBLE rather than GONE keeps the counter's place in the row fixed while an arrow
            // is hidden.
            if (pager.getCurrentItem() == 0) {
                btnPrev.setVisibility(View.INVISIBLE);
            } else {
                btnPrev.setVisibility(View.VISIBLE);
            }

            // Example: with 5 pages, page 0 hides prev, shows next and reads "1 / 5"; page 4 shows
            // prev, hides next and reads "5 / 5".
            if (pager.getCurrentItem() < handout._links.large.size() - 1) {
                btnNext.setVisibility(View.VISIBLE);
            } else {
                btnNext.setVisibility(View.INVISIBLE);
            }

            txtPage.setText((pager.getCurrentItem() + 1) + " / " + handout._links.large.size());
            txtPage.setVisibility(View.VISIBLE);
        } else {
            // Without a handout the whole row is GONE and takes no space.
            btnPrev.setVisibility(View.GONE);
            txtPage.setVisibility(View.GONE);
            btnNext.setVisibility(View.GONE);
        }
    }

    /**
     * Page keys are Integer positions, and each page view carries its key as a tag.
     */
    private final PagerAdapter adapter = new PagerAdapter() {
        @Override
        public int getCount() {
            // Zero pages until the first handout arrives.
            if (handout == null) {
                return 0;
            }

            return handout._links.large.size();
        }

        @Override
        public boolean isViewFromObject(final View view, final Object object) {
            // A view belongs to a key when its tag equals that position.
            return view != null && view.getTag() != null && view.getTag().equals(object);
        }

        @Override
        public int getItemPosition(final Object object) {
            // Returning the stored position tells ViewPager the page keeps its slot on
            // notifyDataSetChanged instead of being dropped.
            return (int) object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull final ViewGroup container, final int position) {
            // The tag is set before the view is added, so isViewFromObject and destroyItem can
            // find it.
            HandoutPageView view = new HandoutPageView(getContext());
            view.setTag(position);

            String url = handout._links.large.get(position).href;

            container.addView(view);

            view.loadImage(url);

            // The position itself is the key handed back to ViewPager.
            return position;
        }

        @Override
        public void destroyItem(@NonNull final ViewGroup container, final int position, @NonNull final Object object) {
            // Removes the child whose tag equals the key; views without a tag are left in place.
            for (int i = 0; i < container.getChildCount(); i++) {
                Object o = container.getChildAt(i).getTag();

                if (o != null && o.equals(object)) {
                    container.removeViewAt(i);
                }
            }
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(final int position) {
            // Pages have no titles.
            return "";
        }
    };
}
