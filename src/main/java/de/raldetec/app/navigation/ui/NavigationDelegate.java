/*
 * Wires an activity's toolbar, drawer, navigation view and optional extra buttons into one
 * navigation flow. The Builder collects optional view ids, where -1 means the default layout id,
 * and constructs the delegate, which finds those views in the target view's activity. Menu
 * selections and button clicks both go through handleNavigationToId, which asks the router for a
 * target, shows it if one exists and marks the id as checked. The router comes from the
 * application's navigation component for that activity and can be given new routes later through
 * setTarget.
 */
package de.raldetec.app.navigation.ui;

import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.app.BaseApplication;
import de.raldetec.app.R;
import de.raldetec.app.navigation.DefaultRoutesFactory;
import de.raldetec.app.navigation.MainMenu;
import de.raldetec.app.navigation.NavigationRouter;
import de.raldetec.app.navigation.NavigationTarget;
import de.raldetec.app.navigation.NavigationTargetView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public final class NavigationDelegate implements NavigationView.OnNavigationItemSelectedListener {

    private final DrawerLayout drawer;

    private final NavigationTargetView navigationTargetView;

    private final NavigationView navigationView;

    private final NavigationRouter navigationRouter;

    @Inject
    AnalyticsManager analyticsManager;

    private NavigationDelegate(NavigationTargetView navigationTargetView, List<Button> buttons, @IdRes int toolbarId, @IdRes int navigationDrawerId, @IdRes int navigationViewId, @DrawableRes int homeAsUpIcon) {
        BaseApplication.getDataComponent().inject(this);
        this.navigationTargetView = navigationTargetView;
        AppCompatActivity activity = navigationTargetView.getActivity();
        navigationRouter = BaseApplication.getNavigationComponent(activity).getNavigationRouter();

        // -1 is the Builder's "not set" marker and selects the default toolbar id; the drawer,
        // navigation view and icon below follow the same rule.
        Toolbar toolbar = activity.findViewById(toolbarId == -1 ? R.id.toolbar : toolbarId);
        activity.setSupportActionBar(toolbar);
        // Called after setSupportActionBar, so the action bar read here is the one backed by this
        // toolbar.
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Tapping the toolbar's navigation icon opens the start drawer instead of navigating up.
        toolbar.setNavigationOnClickListener(view -> {
            onNavigationClicked(view);
        });

        drawer = activity.findViewById(navigationDrawerId == -1 ? R.id.drawer_layout : navigationDrawerId);
        final ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(activity, drawer,
                R.string.Menu_ContentDescription_Open,
                R.string.Menu_ContentDescription_Close);
        toggle.setDrawerIndicatorEnabled(true);
        toggle.setHomeAsUpIndicator(homeAsUpIcon == -1 ? R.drawable.ic_menu_home : homeAsUpIcon);
        toggle.syncState();

        navigationView = activity.findViewById(navigationViewId == -1 ? R.id.nav_view : navigationViewId);
        navigationView.setNavigationItemSelectedListener(this);

        for (Button button : buttons) {
            // The button's view id is passed as a menu id, so a button shows a target only if the
            // router knows that id; otherwise only the checked menu item changes.
            button.setOnClickListener(view -> this.handleNavigationToId(view.getId()));
        }
    }

    public void setTarget(DefaultRoutesFactory defaultRoutesFactory) {
        navigationRouter.set(defaultRoutesFactory);
    }

    private void onNavigationClicked(View view) {
        drawer.openDrawer(GravityCompat.START);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Closes the drawer before navigating; returning true tells the NavigationView to show the
        // item as selected.
        drawer.closeDrawer(GravityCompat.START);
        handleNavigationToId(item.getItemId());
        return true;
    }

    private void handleNavigationToId(int id) {
        // A null result means the router has no target for this id, so nothing is shown, but the
        // id is still marked checked either way.
        NavigationTarget modal = navigationRouter.fromMenuId(id);
        if (modal != null) {
            navigationTargetView.showTarget(modal);
        }
        navigationView.setCheckedItem(id);
    }

    /**
     * Returns true only when the start drawer was open and is now being closed, so the caller can
     * tell whether the drawer consumed the action.
     */
    public boolean closeDrawer() {
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
            return true;
        }
        return false;
    }

    public void setCheckedMenu(MainMenu mainMenu) {
        this.navigationView.setCheckedItem(mainMenu.menuId);
    }

    public static class Builder {
        /**
         * Buttons added through addNavigationButton, in order; an empty list just means no extra
         * click handlers.
         */
        private final List<Button> buttons = new ArrayList<>(0);
        private final NavigationTargetView navigationTargetView;
        private int toolbarId = -1;
        private int navigationDrawerId = -1;
        private int navigationViewId = -1;
        @DrawableRes
        private int homeAsUpIcon = -1;

        public Builder(NavigationTargetView navigationTargetView) {
            this.navigationTargetView = navigationTargetView;
        }

        public NavigationDelegate build() {
            return new NavigationDelegate(navigationTargetView, buttons, toolbarId, navigationDrawerId, navigationViewId, homeAsUpIcon);
        }

        public Builder setToolbarId(int toolbarId) {
            this.toolbarId = toolbarId;
            return this;
        }

        public Builder setNavigationDrawerId(int navigationDrawerId) {
            this.navigationDrawerId = navigationDrawerId;
            return this;
        }

        public Builder setNavigationViewId(int navigationViewId) {
            this.navigationViewId = navigationViewId;
            return this;
        }

        public Builder setHomeAsUpIcon(@DrawableRes int homeAsUpIcon) {
            this.homeAsUpIcon = homeAsUpIcon;
            return this;
        }

        public Builder addNavigationButton(Button button) {
            buttons.add(button);
            return this;
        }
    }
}
