/*
 * Shows a full-screen loyalty status stage after a status change. showStatusChangeStage decides
 * from the old and new status whether to open it, packs both users into a Bundle and starts it
 * through SubActivity. Once shown, onCreateView turns the new user's status into a StageStatus.
 * That value drives a two-page ViewPager (badge page and benefits page), the confetti type and the
 * analytics page picked in onResume. The close button goes through StatusStagePresenter, which
 * calls back close() to finish the hosting activity.
 */
package de.raldetec.app.ui.status.stage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.viewpager.widget.PagerAdapter;

import de.raldetec.analytics.data.Page;
import de.raldetec.app.R;
import de.raldetec.app.data.user.UserStatusChangedContainer;
import de.raldetec.app.ui.BaseFragment;
import de.raldetec.app.ui.Confetti;
import de.raldetec.app.ui.ConfettiView;
import de.raldetec.app.ui.SubActivity;
import de.raldetec.app.ui.overview.LockableViewPager;
import de.raldetec.app.ui.widget.BenefitView;
import de.raldetec.database.entity.DbUser;
import de.raldetec.sdk.User;

public class StatusStageFragment extends BaseFragment implements StatusStageContract.View {

  private StatusStageContract.Presenter presenter;

  /**
   * Set in onCreateView and read by the adapter and onResume; it must be assigned before the pager
   * asks for titles or pages, since getPageTitle and instantiateItem dereference it.
   */
  private StageStatus stageStatus;
  /**
   * Page key objects are the Integer positions themselves; each page view carries its position as
   * tag so the pager can match views to keys.
   */
  private final PagerAdapter adapter = new PagerAdapter() {
    @Override
    public int getCount() {
      // Every StageStatus fills a two-entry title array, so BRONZE's array fixes the page count at
      // 2 for all stages.
      return StageStatus.BRONZE.pageTitles.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
      return view != null && view.getTag() != null && view.getTag().equals(o);
    }

    @Override
    public CharSequence getPageTitle(int position) {
      return getString(stageStatus.pageTitles[position]);
    }

    @Override
    public int getItemPosition(Object object) {
      // Returning the key, which is the page index, reports each page as staying at its own
      // position when the data set changes.
      return (int) object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
      // Inflated without a parent and added to the container by hand below, as PagerAdapter
      // expects instantiateItem to do.
      ViewGroup pagerLayout = (ViewGroup) LayoutInflater.from(getContext()).inflate(getLayoutIdForPosition(position), null);
      pagerLayout.setTag(position);
      // Page 0 gets the stage's badge and page 1 the benefit list; with a count of 2 no other
      // position is created.
      switch (position) {
        case 0:
          ((ImageView) pagerLayout.findViewById(R.id.status_logo)).setImageResource(stageStatus.statusLogoId);
          break;

        case 1:
          BenefitView benefits = pagerLayout.findViewById(R.id.status_benefits);
          benefits.setUserStatusChangeBenefits(stageStatus);
          break;

        default:
          break;
      }

      container.addView(pagerLayout);
      return position;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

      // Scans the container for the child whose tag equals the key returned by instantiateItem,
      // e.g. Integer 1 for the benefits page, and removes it.
      for (int i = 0; i < container.getChildCount(); i++) {
        Object obj = container.getChildAt(i).getTag();
        if (obj != null && obj.equals(object)) {
          container.removeViewAt(i);
        }
      }
    }

    @LayoutRes
    private int getLayoutIdForPosition(int position) {
      switch (position) {
        // PAGE_2 maps to the page_3 layout; any other position yields -1.
        case PAGE_1:
          return R.layout.view_status_stage_page_1;

        case PAGE_2:
          return R.layout.view_status_stage_page_3;

        default:
          return -1;
      }
    }
  };

  /**
   * Bundle keys for the serialized users; getUserStatus reads back only KEY_NEW_USER.
   */
  private static final String KEY_OLD_USER = "oldUser";
  private static final String KEY_NEW_USER = "newUser";

  private static final int PAGE_1 = 0;
  private static final int PAGE_2 = 1;

  /**
   * Opens the stage only for bronze staying bronze, bronze to silver, or silver to gold; gold to
   * silver, silver staying silver and bronze to gold all leave shouldShowNotification false.
   */
  public static void showStatusChangeStage(Context context, UserStatusChangedContainer statusChangedContainer) {

    boolean shouldShowNotification = false;
    final User.Status oldStatus = statusChangedContainer.oldUser.status;
    final User.Status newStatus = statusChangedContainer.newUser.status;

    // old status bronze and new status bronze: notify the user as well
    if ((oldStatus == User.Status.BRONZE && newStatus == User.Status.BRONZE)) {
      shouldShowNotification = true;
    } else if (oldStatus != newStatus) {
      // if the status between old and new changed:
      // - did the user go up from bronze -> silver
      // - did the user go up from silver -> gold
      shouldShowNotification = (oldStatus == User.Status.BRONZE && newStatus == User.Status.SILVER) || (oldStatus == User.Status.SILVER && newStatus == User.Status.GOLD);
    }

    if (shouldShowNotification) {
      final Intent navigationIntent = SubActivity.getNavigationIntent(context, R.string.scheme_user_status_stage, generateBundle(statusChangedContainer));
      // NEW_TASK is needed because the passed context need not be an Activity, and starting an
      // activity from a non-activity context requires this flag.
      navigationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(navigationIntent);
    }
  }

  private static Bundle generateBundle(UserStatusChangedContainer statusChangedContainer) {
    Bundle bundle = new Bundle();

    bundle.putSerializable(KEY_OLD_USER, statusChangedContainer.oldUser);
    bundle.putSerializable(KEY_NEW_USER, statusChangedContainer.newUser);

    return bundle;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // One presenter per fragment instance, holding this fragment as its view.
    presenter = new StatusStagePresenter(this);
  }

  @Nullable
  @Override
  public android.view.View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    android.view.View view = inflater.inflate(R.layout.fragment_status_changed_stage, container, false);
    final LockableViewPager viewPager = view.findViewById(R.id.view_pager);
    viewPager.setAdapter(adapter);

    view.<Button>findViewById(R.id.btn_close)
        .setOnClickListener(v -> presenter.onCloseActivity());

    // Both the confetti type below and the adapter's pages depend on this value.
    stageStatus = getUserStatus(savedInstanceState);

    // create & show confetti
    final ConfettiView confettiView = new ConfettiView(getContext());
    // The confetti view is attached to the activity's view with id root rather than to the
    // fragment layout, so the hosting activity's layout must contain a ViewGroup with that id.
    final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
    confettiView.setLayoutParams(layoutParams);
    confettiView.setFitsSystemWindows(true);
    confettiView.setup(stageStatus.confettiType);
    ((ViewGroup) getActivity().findViewById(R.id.root)).addView(confettiView);

    return view;
  }

  /**
   * Prefers a saved state that holds the new user and otherwise falls back to the fragment
   * arguments. The StageStatus whose userStatus matches the user's status is returned. A missing
   * user or an unmatched status yields BRONZE.
   */
  private StageStatus getUserStatus(@Nullable Bundle savedInstanceState) {
    if (savedInstanceState == null || !savedInstanceState.containsKey(KEY_NEW_USER)) {
      savedInstanceState = getArguments();
    }
    DbUser user = (DbUser) (savedInstanceState != null ? savedInstanceState.getSerializable(KEY_NEW_USER) : null);
    if (user != null) {
      StageStatus[] allStatus = StageStatus.values();
      for (StageStatus userStatus : allStatus) {
        if (userStatus.userStatus == user.status) {
          return userStatus;
        }
      }
    }
    return StageStatus.BRONZE;
  }


  @Override
  public void onResume() {
    super.onResume();

    // Picks the analytics page matching the stage; each of the three enum values has its own case.
    switch (stageStatus) {
      case BRONZE:
        presenter.trackScreen(Page.LOYALTY_STATUS_CHANGED_BRONZE);
        break;
      case SILVER:
        presenter.trackScreen(Page.LOYALTY_STATUS_CHANGED_SILVER);
        break;
      case GOLD:
        presenter.trackScreen(Page.LOYALTY_STATUS_CHANGED_GOLD);
        break;
    }
  }

  @Override
  public void close() {
    // getActivity() is used only while the fragment is attached, so a close request after detach
    // does nothing.
    if (isAdded()) {
      getActivity().finish();
    }
  }

  /**
   * Per-stage resource ids, filled in the constructor by branching on the wrapped User.Status;
   * PAGE_1 and PAGE_2 index pageTitles.
   */
  public enum StageStatus {

    BRONZE(User.Status.BRONZE),
    SILVER(User.Status.SILVER),
    GOLD(User.Status.GOLD);

    public final User.Status userStatus;
    @DrawableRes
    public int statusLogoId;
    @StringRes
    public final int[] pageTitles = new int[2];

    /**
     * Four benefit strings, filled for SILVER and GOLD; BRONZE leaves all four at 0.
     */
    @StringRes
    public final int[] pageBenefits = new int[4];
    @StringRes
    public int page2DescriptionId;
    @DrawableRes
    public final int page2IconId = R.drawable.placeholder;
    public Confetti.ConfettiType confettiType;

    StageStatus(User.Status userStatus) {
      this.userStatus = userStatus;

      if (userStatus == User.Status.BRONZE) {
        this.confettiType = Confetti.ConfettiType.BRONZE;

        this.statusLogoId = R.drawable.statusbadge_small_bronze;
        pageTitles[PAGE_1] = R.string.Event_LoyaltyStatusChanged_Title_Bronze_Page1_Downgrade;
        pageTitles[PAGE_2] = R.string.Event_LoyaltyStatusChanged_Title_Bronze_Page3;
        page2DescriptionId = R.string.Event_LoyaltyStatusChanged_Page2_Bronze_Description;
      } else if (userStatus == User.Status.SILVER) {
        this.confettiType = Confetti.ConfettiType.SILVER;

        this.statusLogoId = R.drawable.statusbadge_small_silver;
        pageTitles[PAGE_1] = R.string.Event_LoyaltyStatusChanged_Title_Silver_Page1_Upgrade;
        pageTitles[PAGE_2] = R.string.Event_LoyaltyStatusChanged_Title_Silver_Page3;

        pageBenefits[0] = R.string.Event_LoyaltyStatusChanged_Page3_Silver_Benefit1;
        pageBenefits[1] = R.string.Event_LoyaltyStatusChanged_Page3_Silver_Benefit2;
        pageBenefits[2] = R.string.Event_LoyaltyStatusChanged_Page3_Silver_Benefit3;
        pageBenefits[3] = R.string.Event_LoyaltyStatusChanged_Page3_Silver_Benefit4;
        page2DescriptionId = R.string.Event_LoyaltyStatusChanged_Page2_Silver_Description;
      } else if (userStatus == User.Status.GOLD) {
        this.confettiType = Confetti.ConfettiType.GOLD;

        this.statusLogoId = R.drawable.statusbadge_small_gold;
        pageTitles[PAGE_1] = R.string.Event_LoyaltyStatusChanged_Title_Gold_Page1_Upgrade;
        pageTitles[PAGE_2] = R.string.Event_LoyaltyStatusChanged_Title_Gold_Page3;

        pageBenefits[0] = R.string.Event_LoyaltyStatusChanged_Page3_Gold_Benefit1;
        pageBenefits[1] = R.string.Event_LoyaltyStatusChanged_Page3_Gold_Benefit2;
        pageBenefits[2] = R.string.Event_LoyaltyStatusChanged_Page3_Gold_Benefit3;
        pageBenefits[3] = R.string.Event_LoyaltyStatusChanged_Page3_Gold_Benefit4;
        page2DescriptionId = R.string.Event_LoyaltyStatusChanged_Page2_Gold_Description;
      }
    }
  }
}
