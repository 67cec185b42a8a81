/*
 * Hosts two tabs, loyalty status and points history, in a pager that changes page only from code.
 * It opens on the history tab when launched through a deep link whose authority matches a string
 * resource. Any pager scroll event starts a single prefetch of the user, which is tried again
 * after a failure. Page selection records an analytics screen, directly for the history tab and
 * through LoyaltyFragment.trackOnPageSelected for the status tab, which it finds by the tag the
 * fragment pager adapter gives its children.
 */
package de.raldetec.app.ui.status;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.analytics.data.Page;
import de.raldetec.app.BaseApplication;
import de.raldetec.app.ErrorDataSource;
import de.raldetec.app.R;
import de.raldetec.app.data.user.UserDataSource;
import de.raldetec.app.ui.BaseFragment;
import de.raldetec.app.ui.overview.LockableViewPager;
import de.raldetec.app.ui.status.transaction.TransactionFragment;
import de.raldetec.ui.MvPView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

public class StatusPagerFragment extends BaseFragment implements ViewPager.OnPageChangeListener, MvPView {

	/**
	 * Set to true before the fetch starts so repeated scroll events start no second request, and
	 * back to false on error so a later scroll tries again.
	 */
	private final AtomicBoolean userLoaded = new AtomicBoolean(false);
	private StatusPagerAdapter adapter;

	// ///////////////////////
	// Member
	// ///////////////////////
	@Inject
	protected AnalyticsManager analyticsManager;

    @Inject
    UserDataSource userDataSource;

	@Inject
	ErrorDataSource errorDataSource;

	private Disposable userDisposable;

	// ///////////////////////
	// Lifecycle
	// ///////////////////////
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		BaseApplication.getDataComponent().inject(this);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

		View result = inflater.inflate(R.layout.fragment_status_pager, container, false);

		adapter = new StatusPagerAdapter();
		final LockableViewPager pager = result.findViewById(R.id.view_pager);

		pager.setLocked(true);
		pager.setAdapter(adapter);
		pager.addOnPageChangeListener(this);
		// Consuming every touch event keeps the user from swiping, so pages change only through
		// setCurrentItem.
		pager.setOnTouchListener((v, event) -> {
			return true;
		});

		// open the points history page directly when started through its deep link
		if (getActivity().getIntent() != null) {
			Uri uri = getActivity().getIntent().getData();
			if (uri != null) {
                if (TextUtils.equals(uri.getAuthority(), getString(R.string.scheme_user_transactions))) {
                	// Index 1 is the points history tab in the adapter's tab list.
                	pager.setCurrentItem(1);
				}
			}
		}
		return result;
	}

    private void loadUserIfNecessary() {
		// prefetch data for the details page
		if(!userLoaded.get()) {
			userLoaded.set(true);
            // The success handler sets a flag that is already true; the fetched user is not kept
            // here.
            userDisposable = userDataSource.fetchUser(false).subscribe(user -> userLoaded.set(true), throwable -> {
				userLoaded.set(false);
				errorDataSource.errorOccurred(throwable);
			});
		}
    }

	@Override
	public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Registers an error subscription through observeError, and the consumer itself ignores
		// each error.
		observeError(errorDataSource.observeErrorOccurred().subscribe(container -> {
		}));
	}

	// ///////////////////////
	// Listener
	// ///////////////////////
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Called on every scroll step, so the flag check limits this to one live request at a
        // time.
        loadUserIfNecessary();
	}

	@Override
	public void onPageSelected(int position) {
		// Position 1 is the history tab; any other position is looked up to reach the loyalty
		// fragment.
		if (position == 1) {
			analyticsManager.trackScreen(Page.LOYALTY_HISTORY);
		} else {
			final Fragment fragment = adapter.getFragmentByIndex(position);
			// The lookup yields null before the child exists, which instanceof rejects.
			if(fragment instanceof LoyaltyFragment) {
				((LoyaltyFragment)fragment).trackOnPageSelected();
			}
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onDestroy() {
		if(userDisposable != null) {
			userDisposable.dispose();
		}
		super.onDestroy();
	}

	// ///////////////////////
	// Adapter
	// ///////////////////////
	private class StatusPagerAdapter extends FragmentPagerAdapter {

		/**
		 * The list order fixes the tab positions that onPageSelected and the deep link use.
		 */
		private final List<StatusTab> tabs = Arrays.asList(
    			new StatusTab(R.string.Title_LoyaltyStatusDetails, LoyaltyFragment.class, "loyalty"),
		        new StatusTab(R.string.Title_PointsDetails, TransactionFragment.class, "pointsdetail")
        );

		StatusPagerAdapter() {
			super(getChildFragmentManager());
		}

		Fragment getFragmentByIndex(int index) {
			final int viewId = R.id.view_pager;
			// FragmentPagerAdapter tags each child with this pattern of container id and item id,
			// and the item id defaults to the position, so this finds fragments only while the
			// pager keeps the id view_pager.
			Fragment f = getChildFragmentManager().findFragmentByTag("android:switcher:" + viewId + ":" + index);
			return f;
		}

		List<Fragment> getFragments() {
			// Entries are null for tabs whose fragment has not been created yet.
			List<Fragment> result = new ArrayList<>(getCount());
			for (int i = 0; i < getCount(); i++) {
				result.add(getFragmentByIndex(i));
			}
			return result;
		}

		@Override
		@Nullable
		public Fragment getItem(int position) {
			try {
				// Creates the tab fragment through its public no-argument constructor; if that
				// fails, the page gets null.
				return tabs.get(position).fragmentClass.newInstance();
			} catch (java.lang.InstantiationException | IllegalAccessException e) {
				return null;
			}
		}

		@Override
		public int getCount() {
			return tabs.size();
		}

		@Override
		public CharSequence getPageTitle(int position) {
			// getText keeps any styling of the string resource.
			return getText(tabs.get(position).title);
		}

		class StatusTab {
			@StringRes
			final int title;
			final Class<? extends Fragment> fragmentClass;
			final String pathSegment;

			StatusTab(int title, Class<? extends Fragment> fragmentClass, String pathSegment) {
				this.title = title;
				this.fragmentClass = fragmentClass;
				this.pathSegment = pathSegment;
			}
		}

	}

}
