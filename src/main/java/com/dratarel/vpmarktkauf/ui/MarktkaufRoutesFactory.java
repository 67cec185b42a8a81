/*
 * Builds the navigation targets for this app's screens on top of the ones DefaultRoutesFactory
 * supplies. Most overrides copy the parent's target with NavigationBuilder.clone and replace only
 * the properties they set, such as fragment, toolbar type, title, theme or close behaviour, so
 * every other property keeps the parent's value. The profile target is the exception: it starts
 * from NavigationBuilder.create and so takes nothing from the parent. Each getter builds a new
 * target on every call.
 */
package com.dratarel.vpmarktkauf.ui;

import android.app.Activity;
import android.content.Intent;

import com.dratarel.vpmarktkauf.R;
import com.dratarel.vpmarktkauf.ui.overview.OverviewFragment;
import com.dratarel.vpmarktkauf.ui.profile.pager.ProfilePagerFragment;

import de.raldetec.app.navigation.DefaultRoutesFactory;
import de.raldetec.app.navigation.MainMenu;
import de.raldetec.app.navigation.NavigationBuilder;
import de.raldetec.app.navigation.NavigationTarget;
import de.raldetec.app.ui.CloseType;
import de.raldetec.app.ui.SubActivity;
import de.raldetec.app.ui.ToolbarType;
import de.raldetec.app.ui.payment.registration.PaymentIntroPagerFragment;
import de.raldetec.app.ui.payment.registration.PaymentPendingPagerFragment;

public class MarktkaufRoutesFactory extends DefaultRoutesFactory {

    public MarktkaufRoutesFactory(Activity activity) {
        super(activity);
    }

    @Override
    public NavigationTarget getOverviewTarget() {
        // Keeps the parent's overview route but shows OverviewFragment under a plain title toolbar
        // that displays the app name.
        return NavigationBuilder.clone(super.getOverviewTarget())
                .setFragment(OverviewFragment.class)
                .setToolbarType(ToolbarType.TITLE)
                .setTitleId(R.string.app_name)
                .build();
    }

    @Override
    public NavigationTarget getShopSearchTarget() {
        // Only the toolbar and its title change here, so the shop search keeps the parent's
        // fragment.
        return NavigationBuilder.clone(super.getShopSearchTarget())
                .setToolbarType(ToolbarType.TITLE)
                .setTitleId(R.string.Menu_ShopFinder)
                .build();
    }

    @Override
    public NavigationTarget getPaymentIntroTarget() {
        // The intro and pending payment screens use the same pager-style setup and differ only in
        // theme and fragment class.
        return NavigationBuilder.clone(super.getPaymentIntroTarget())
                .setThemeId(R.style.Theme_Raldetec_Transparent_Light)
                .setFragment(PaymentIntroPagerFragment.class)
                .build();
    }

    @Override
    public NavigationTarget getPaymentPendingTarget() {
        return NavigationBuilder.clone(super.getPaymentPendingTarget())
                .setThemeId(R.style.Theme_Marktkauf)
                .setFragment(PaymentPendingPagerFragment.class)
                .build();
    }

    @Override
    public NavigationTarget getPaymentSuccessTarget() {
        // Uses CloseType.BACK, so closing the success screen goes back rather than home.
        return NavigationBuilder.clone(super.getPaymentSuccessTarget())
                .setToolbarType(ToolbarType.TITLE)
                .setThemeId(R.style.Theme_Raldetec_Transparent_Light)
                .setCloseType(CloseType.BACK)
                .setTitleId(R.string.PaymentRegistration_Success_Title)
                .build();
    }

    @Override
    public NavigationTarget getProfileTarget() {
        // Because this target is built from scratch, any property not set here takes the builder's
        // default rather than the parent's. The host string resource identifies the route, and
        // MainMenu.PROFILE marks the menu entry tied to it.
        return NavigationBuilder.create()
                .setHost(R.string.scheme_main_profile)
                .setToolbarType(ToolbarType.TITLE)
                .setFragment(ProfilePagerFragment.class)
                .setCloseType(CloseType.HOME)
                .setThemeId(R.style.Theme_Raldetec)
                .setMainMenu(MainMenu.PROFILE)
                .setTitleId(R.string.Menu_UserProfile)
                .build();
    }

    @Override
    public NavigationTarget getContactTarget() {
        // The intent is built first and then handed to the builder, so opening the contact target
        // starts a new activity for the contact scheme instead of swapping a fragment in the
        // current one.
        final Intent contactIntent = SubActivity.getNavigationIntent(activity, R.string.scheme_main_contact);

        return NavigationBuilder.clone(super.getContactTarget())
                .setCloseType(CloseType.BACK)
                .setStartNewActivity(contactIntent)
                .build();
    }
}
