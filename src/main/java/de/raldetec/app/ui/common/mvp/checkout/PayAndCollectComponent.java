/*
 * Declares a fragment-scoped injection graph that combines PayAndCollectModule with what
 * DataComponent exposes. It hands out the pay-and-collect presenter and fills the injected members
 * of two other presenters.
 */
package de.raldetec.app.ui.common.mvp.checkout;

import dagger.Component;

import de.raldetec.app.data.DataComponent;
import de.raldetec.app.ui.coupons.autoactive.VoucherOverviewPresenter;
import de.raldetec.app.ui.payment.pay.PaymentAwareShopPresenter;
import de.raldetec.ui.FragmentScope;

import org.jetbrains.annotations.NotNull;

@FragmentScope
@Component(dependencies = DataComponent.class, modules = PayAndCollectModule.class)
public interface PayAndCollectComponent {
    PayAndCollectPresenter providePayAndCollectPresenter();
    void inject(@NotNull VoucherOverviewPresenter presenter);
    void inject(@NotNull PaymentAwareShopPresenter presenter);
}
