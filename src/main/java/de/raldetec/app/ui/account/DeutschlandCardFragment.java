/*
 * Shows the linked card's point balance and a disconnect link that asks for confirmation before
 * unlinking. The host context must implement OnDeutschlandCardRegistrationListener; onAttach
 * enforces this, and the listener is handed to the confirmation dialog. The first user record from
 * userDataSource supplies both the points shown and the card id used for unlinking. That
 * subscription is disposed in onDestroy.
 */
package de.raldetec.app.ui.account;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.analytics.data.Page;
import de.raldetec.app.BaseApplication;
import de.raldetec.app.R;
import de.raldetec.app.ui.BaseFragment;
import de.raldetec.app.ui.DialogUtil;
import de.raldetec.database.entity.DbUser;
import de.raldetec.util.ViewCompat;

import io.reactivex.disposables.Disposable;

import java.util.Locale;

import javax.inject.Inject;

public class DeutschlandCardFragment extends BaseFragment {

    @Inject
    protected AnalyticsManager analyticsManager;

    /**
     * The host context, passed to the unlink confirmation dialog.
     */
    private OnDeutschlandCardRegistrationListener registrationListener;
    /**
     * Null until the first user record arrives; disconnect clicks are ignored until then.
     */
    private DbUser dbUser;
    private Disposable disposable;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseApplication.getDataComponent().inject(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // A failed cast is rethrown with a message naming the interface the host must
            // implement.
            registrationListener = (OnDeutschlandCardRegistrationListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("Context must implement " + OnDeutschlandCardRegistrationListener.class.getName());
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_deutschland_card, container, false);

        Toolbar toolbar = view.findViewById(R.id.toolbar);
        // The cast requires an AppCompatActivity host; the fragment's toolbar becomes its action
        // bar, with an up button and no title.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.setSupportActionBar(toolbar);
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        activity.setTitle(null);

        TextView disconnectButton = view.findViewById(R.id.button_disconnect);
        disconnectButton.setOnClickListener(this::onDisconnectClicked);
        addUnderlines(disconnectButton);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // doAfterSuccess sits upstream of map, so dbUser is stored only after the points have been
        // written to the view.
        disposable = userDataSource.observeUser()
                .firstElement()
                .doAfterSuccess(dbUser -> this.dbUser = dbUser)
                .map(dbUser -> dbUser.dcPoints)
                .subscribe(dcPoints -> {
                    TextView pointsTextView = view.findViewById(R.id.deutschlandcard_points);
                    pointsTextView.setText(String.valueOf(dcPoints));
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        analyticsManager.trackScreen(Page.PROFILE_DEUTSCHLAND_CARD_DETAILS);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when onViewCreated never ran.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    private static void addUnderlines(TextView textView) {
        CharSequence text = textView.getText();
        // Wraps the current label in u tags and parses it as HTML so it shows underlined.
        textView.setText(ViewCompat.fromHtml(String.format(Locale.GERMAN, "<u>%s</u>", text)));
    }

    private void onDisconnectClicked(View view) {
        if (dbUser == null) {
            return;
        }
        // The card id from the stored user is passed along so that confirming can hand it to the
        // listener for unlinking.
        getBaseActivity().showDialog(DialogUtil.getConfirmUnlinkDeutschlandCard(getContext(), registrationListener, dbUser.dcCardId));
    }
}
