/*
 * Dagger component that fills the @Inject members of the app's main activity, presenters,
 * fragments and application. Because it depends on DataComponent, it can only hand out what that
 * component exposes plus what it binds itself. FragmentScope ties scoped bindings to one component
 * instance, and the application builds one instance and keeps it statically.
 */
package com.dratarel.vpmarktkauf.data;

import com.dratarel.vpmarktkauf.MarktkaufApplication;
import com.dratarel.vpmarktkauf.ui.MarktkaufMainActivity;
import com.dratarel.vpmarktkauf.ui.MarktkaufMainPresenter;
import com.dratarel.vpmarktkauf.ui.overview.OverviewFragment;
import com.dratarel.vpmarktkauf.ui.overview.OverviewPresenter;
import com.dratarel.vpmarktkauf.ui.overview.ShopLessStartFragment;
import com.dratarel.vpmarktkauf.ui.profile.ProfileFragment;
import com.dratarel.vpmarktkauf.ui.profile.ProfilePaymentIntroFragment;
import com.dratarel.vpmarktkauf.ui.profile.ProfilePresenter;
import com.dratarel.vpmarktkauf.ui.profile.account.AccountPresenter;
import com.dratarel.vpmarktkauf.ui.profile.pager.ProfilePagerFragment;

import dagger.Component;

import de.raldetec.app.data.DataComponent;
import de.raldetec.ui.FragmentScope;

@FragmentScope
@Component(dependencies = DataComponent.class)
public interface MarktkaufDataComponent {
    void inject(MarktkaufMainActivity activity);

    void inject(MarktkaufMainPresenter expressPresenter);

    void inject(OverviewPresenter overviewPresenter);

    void inject(ProfilePagerFragment profilePagerFragment);

    void inject(ProfilePresenter profilePresenter);

    void inject(ProfileFragment profileFragment);

    void inject(AccountPresenter accountPresenter);

    void inject(ProfilePaymentIntroFragment profilePaymentIntroFragment);

    /**
     * Called from the application's injectDependencies to fill its boxStore field.
     */
    void inject(MarktkaufApplication genussApplication);

    void inject(OverviewFragment overviewFragment);

    void inject(ShopLessStartFragment shopLessStartFragment);
}
