/*
 * Shows the final success screen of payment registration. It inflates its layout and sets a
 * success background on the host activity's root view. Each resume tracks the success page and the
 * registration event. The OK button asks the application to start the main page.
 */
package de.raldetec.app.ui.payment.registration;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.raldetec.InitApplicationContext;
import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.analytics.data.Event;
import de.raldetec.analytics.data.Page;
import de.raldetec.app.BaseApplication;
import de.raldetec.app.R;
import de.raldetec.app.ui.BaseFragment;

import javax.inject.Inject;

public class PaymentRegistrationSuccessFragment extends BaseFragment {

    @Inject
    protected AnalyticsManager analyticsManager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The analytics manager is injected here, before onResume needs it.
        BaseApplication.getDataComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_payment_success, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final PaymentRegistrationSuccessFragment fragment = this;
        // The fragment reference is captured so the click lambda calls the private handler
        // explicitly.
        view.findViewById(R.id.btn_ok).setOnClickListener(button -> fragment.onStartClicked());

        // Sets the background on the host activity's root view, not on this fragment's layout.
        getBaseActivity().findViewById(R.id.root).setBackgroundResource(R.drawable.bg_payment_success);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this screen records the page and the event
        // again.
        analyticsManager.trackScreen(Page.PAYMENT_REGISTRATION_SUCCESSFUL);
        analyticsManager.trackEvent(Event.REGISTRATION_PAYMENT);
    }

    private void onStartClicked() {
        // A click that arrives after the fragment is detached has no context and is ignored.
        if (getContext() == null) {
            return;
        }
        final Context applicationContext = getContext().getApplicationContext();
        // Only an application implementing InitApplicationContext can start the main page;
        // otherwise the tap does nothing.
        if (applicationContext instanceof InitApplicationContext) {
            ((InitApplicationContext) applicationContext).startMainPage();
        }
    }

}
