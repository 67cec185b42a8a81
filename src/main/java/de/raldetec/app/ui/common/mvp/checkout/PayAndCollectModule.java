/*
 * Supplies the pay-and-collect view given at construction. It also serves the user data source
 * wherever a CouponingDataSource is requested, so both roles are filled by one object.
 */
package de.raldetec.app.ui.common.mvp.checkout;

import dagger.Module;
import dagger.Provides;

import de.raldetec.app.data.couponing.CouponingDataSource;
import de.raldetec.app.data.user.UserDataSource;

@Module
public class PayAndCollectModule {

    private final PayAndCollectContract.View view;

    public PayAndCollectModule(PayAndCollectContract.View view) {
        this.view = view;
    }

    @Provides
    PayAndCollectContract.View provideView() {
        return view;
    }

    @Provides
    CouponingDataSource provideCouponingDataSource(UserDataSource userDataSource) {
        return userDataSource;
    }
}
