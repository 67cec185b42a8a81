/*
 * Shows the contact screen with a call action and a mail action. The mail action reads the current
 * user's active shop once, then opens a mail draft whose body carries the shop, app version and
 * device details. Dependencies are injected in onCreate, so analyticsManager and the inherited
 * userDataSource are set before onResume or a click uses them, and the one pending mail lookup is
 * disposed in onDestroy.
 */
package de.raldetec.app.ui.contact;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.analytics.data.Page;
import de.raldetec.app.BaseApplication;
import de.raldetec.app.R;
import de.raldetec.app.ui.BaseFragment;
import de.raldetec.database.entity.DbShop;
import de.raldetec.util.CoreUtils;
import de.raldetec.util.IntentUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;

import javax.inject.Inject;

public class ContactFragment extends BaseFragment {
    private Disposable disposable;
    @Inject protected AnalyticsManager analyticsManager;

    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection has to happen here, before onResume and the click handlers read the injected
        // fields.
        BaseApplication.getDataComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        final View view = inflater.inflate(R.layout.fragment_contact, container, false);
        view.findViewById(R.id.action_call).setOnClickListener(this::onCallClicked);
        view.findViewById(R.id.action_mail).setOnClickListener(this::onMailClicked);
        return view;
    }

    @CallSuper
    @Override
    public void onResume() {
        super.onResume();

        analyticsManager.trackScreen(Page.CONTACT);
    }

    @CallSuper
    @Override
    public void onDestroy() {
        super.onDestroy();

        // Null until the mail action is first used; disposing keeps a late result from starting an
        // activity for a destroyed fragment.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    private void onMailClicked(final View view) {
        final String mailRecipient = getString(R.string.Contact_Mail_Recipient);
        final String mailSubject = getString(R.string.Contact_Mail_Subject);
        // The subject resource is a format string whose placeholder receives the app-name text.
        final String mailSubjectWithAppName = String.format(Locale.GERMANY, mailSubject, getString(R.string.ReceiptDetails_PaymentMethod_AppName_GenussPlus));
        final String appName = getString(R.string.app_name);
        // firstElement takes only the user value present now, so later user updates open no
        // further drafts; the lookup runs on the io scheduler and the result is handled on the
        // main thread, where startActivity is called.
        disposable = userDataSource.observeUser()
                .firstElement()
                .map(dbUser -> dbUser.shops)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dbShopList -> {
                    final DbShop activeShop = dbShopList.getActiveShop();
                    final String shopName;
                    final String shopReference;
                    if (activeShop != null) {
                        shopName = activeShop.name;
                        shopReference = activeShop.zip;
                    } else {
                        // Without an active shop, both the name and the reference (the shop's zip
                        // otherwise) fall back to the same no-shop text.
                        shopName = getString(R.string.Contact_Mail_NoShopSelected);
                        shopReference = getString(R.string.Contact_Mail_NoShopSelected);
                    }
                    startMail(view.getContext(), mailRecipient, mailSubjectWithAppName, appName, shopName, shopReference);
                });
    }

    private void startMail(final Context context, final String mailRecipient, final String mailSubject, final String appName, final String shopName, final String shopReference) {
        // Locale.ENGLISH keeps the digits fixed whatever the device locale; e.g. version name
        // 3.1.0 with code 45 gives "3.1.0 (45)", and deviceInfo reads like "<manufacturer> <model>
        // with Android 13 (API v33)".
        final String appVersion = String.format(Locale.ENGLISH, "%s (%d)", CoreUtils.getAppVersionName(context), CoreUtils.getAppVersionCode(context));
        final String deviceInfo = String.format(Locale.ENGLISH, "%s %s with Android %s (API v%d)", Build.MANUFACTURER, Build.MODEL, Build.VERSION.RELEASE, Build.VERSION.SDK_INT);
        // The body resource is filled by position with app name, shop name, shop reference, app
        // version and device info, in that order.
        startActivity(IntentUtils.makeMailToIntent(mailRecipient, mailSubject, getString(R.string.Contact_Mail_MessageBody_Android, appName, shopName, shopReference, appVersion, deviceInfo)));
    }

    private void onCallClicked(final View view) {
        startActivity(IntentUtils.makeCallIntent(getString(R.string.Contact_Phone)));
    }
}
