/*
 * Shows one card per loyalty status in a swipeable pager, with the benefits of the selected status
 * listed beneath it. View creation wires the pager to an inline adapter and subscribes twice to
 * user data, once to the ongoing user stream and once to a single fetch, and both feed
 * onUserUpdated. Each update stores the user, rebuilds every card and scrolls to the user's own
 * status. Page selection and the pager coming to rest then refresh the benefits and record an
 * analytics screen, and the parent pager fragment calls trackOnPageSelected to record the screen
 * of the card last selected again.
 */
package de.raldetec.app.ui.status;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.analytics.data.Page;
import de.raldetec.app.BaseApplication;
import de.raldetec.app.R;
import de.raldetec.app.ui.BaseFragment;
import de.raldetec.app.ui.overview.LockableViewPager;
import de.raldetec.app.ui.widget.BenefitView;
import de.raldetec.database.entity.DbUser;
import de.raldetec.sdk.User;
import de.raldetec.util.LogUtil;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class LoyaltyFragment extends BaseFragment implements ViewPager.OnPageChangeListener {

	// ///////////////////////
	// Member
	// ///////////////////////
	@Inject
	protected AnalyticsManager analyticsManager;

	/**
	 * Holds every status in enum order, so a page position equals a status ordinal;
	 * onPageSelected, onPageScrollStateChanged and onUserUpdated rely on this when they index
	 * values() or call ordinal().
	 */
	private final List<User.Status> availableStatus = new ArrayList<>(Arrays.asList(User.Status.values()));
	/**
	 * Each page is a LoyaltyStatusView tagged with its status, and that status constant is also
	 * the key object the pager passes back, which is how views and keys are matched.
	 */
	private final PagerAdapter adapter = new PagerAdapter() {
		@Override
		public int getCount() {
			return availableStatus.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view != null && view.getTag() != null && (view.getTag().equals(object));
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return getString(User.Status.values()[position].getTitleId());
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			final LoyaltyStatusView statusView = new LoyaltyStatusView(getContext());
			final User.Status status = availableStatus.get(position);
			// The user is still null until the first update arrives, and the card then shows its
			// text without personal details.
			statusView.setStatus(status, user);
			statusView.setTag(status);
			container.addView(statusView);
			return availableStatus.get(position);
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Removes the child whose tag equals the key that instantiateItem returned.
			for (int i = 0; i < container.getChildCount(); i++) {
				final Object tag = container.getChildAt(i).getTag();
				if (tag != null && (tag.equals(object))) {
					container.removeViewAt(i);
				}
			}
		}

		@Override
		public int getItemPosition(Object object) {
			// Reporting every key as gone makes notifyDataSetChanged destroy and rebuild all
			// cards, so they are bound again with the newly stored user.
			return POSITION_NONE;
		}
	};

	private TextView statusBenefitsTitle;
	private BenefitView benefitView;
	private DbUser user;
	private LockableViewPager pager;
	private Disposable userDisposable;
	private Disposable userObserverDisposable;
	private int currentPosition = 0;

	// ///////////////////////
	// Lifecycle
	// ///////////////////////
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		BaseApplication.getDataComponent().inject(this);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View result = inflater.inflate(R.layout.fragment_status_loyalty, container, false);

		pager = result.findViewById(R.id.view_pager);
		int sidePadding = getResources().getDimensionPixelSize(R.dimen.two_grid_unit);
		int margin = getResources().getDimensionPixelSize(R.dimen.one_grid_unit);
		pager.setPadding(sidePadding, 0, sidePadding, 0);
		pager.setPageMargin(margin);
		// With clipping off and side padding, the neighbouring cards stay visible at the edges of
		// the pager, separated by the page margin.
		pager.setClipToPadding(false);
		pager.setClipChildren(false);

		pager.setAdapter(adapter);
		pager.addOnPageChangeListener(this);

		statusBenefitsTitle = result.findViewById(R.id.status_benefits_title);
		benefitView = result.findViewById(R.id.status_benefits);
		// Fills the benefits section before any user is known, so it is not empty on first
		// display.
		updateSelectedStatus(User.Status.BRONZE);

		// Both subscriptions lead to the same handler, so an update from either one rebinds the
		// cards.
		userObserverDisposable = userDataSource.observeUser().subscribe(this::onUserUpdated);
		userDisposable = userDataSource.fetchUser(false)
										 .subscribe(this::onUserUpdated, throwable -> LogUtil.logException(LoyaltyFragment.class, throwable));
		return result;
	}

	@Override
	public void onDestroyView() {
		// The observer updates views, so it ends with the view, while the one-shot fetch is
		// disposed only in onDestroy.
		if (userObserverDisposable != null) {
			userObserverDisposable.dispose();
		}
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		userDisposable.dispose();
		super.onDestroy();
	}

	// ///////////////////////
	// Listener
	// ///////////////////////

	@Override
	public void onPageSelected(int position) {
		// Remembered so that trackOnPageSelected can record this page again later.
		currentPosition = position;
		final User.Status status = User.Status.values()[currentPosition];
		trackUserStatus(status);
		updateSelectedStatus(status);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (state == ViewPager.SCROLL_STATE_IDLE) {
			// Applies the benefits again for whichever page the pager settled on, including after
			// a drag that returned to the same page.
			updateSelectedStatus(User.Status.values()[pager.getCurrentItem()]);
		}
	}

	private void updateSelectedStatus(User.Status status) {
		statusBenefitsTitle.setText(status.getBenefitTitleId());
		benefitView.setUserStatusBenefits(status);
	}

	private void onUserUpdated(DbUser user) {
		this.user = user;
		adapter.notifyDataSetChanged();
		// Scrolling to the user's status lets onPageSelected refresh benefits and tracking when
		// the page changes; for a bronze user the same two steps are done here directly.
		pager.setCurrentItem(user.status.ordinal(), true);
		if (user.status == User.Status.BRONZE) {
			updateSelectedStatus(user.status);
			trackUserStatus(user.status);
		}
	}

	private void trackUserStatus(@NonNull User.Status status) {
		// Any status other than these three records no screen.
		switch(status) {
			case BRONZE:
				analyticsManager.trackScreen(Page.LOYALTY_STATUS_BRONZE);
				break;
			case SILVER:
				analyticsManager.trackScreen(Page.LOYALTY_STATUS_SILVER);
				break;
			case GOLD:
				analyticsManager.trackScreen(Page.LOYALTY_STATUS_GOLD);
				break;
		}
	}

	public void trackOnPageSelected() {
		trackUserStatus(User.Status.values()[currentPosition]);
	}
}
