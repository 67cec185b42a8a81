/*
 * Inflates the no-shops layout and labels its title and button according to whether the other
 * Raldetec app is installed. Pressing the button finishes the hosting activity, if there is one,
 * and then starts the intent that IntentUtils builds for the current context.
 */
package de.raldetec.app.data.shop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.raldetec.app.R;
import de.raldetec.app.ui.BaseFragment;
import de.raldetec.util.IntentUtils;

public class NoShopsFoundFragment extends BaseFragment {

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_no_shops_found, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView linkTitle = view.findViewById(R.id.link_title);
        Button openRaldetecLinkButton = view.findViewById(R.id.btn_open_raldetec_app);

        // The check runs once, when the view is created, so installing or removing the app while
        // this screen stays open leaves the texts unchanged.
        if (IntentUtils.isRaldetecAppInstalled(getContext())) {
            linkTitle.setText(R.string.NoShopsAvailable_SwitchApps_Installed_Title);
            openRaldetecLinkButton.setText(R.string.OpenRaldetecApp_Button_OpenApp);
        } else {
            linkTitle.setText(R.string.NoShopsAvailable_SwitchApps_NotInstalled_Title);
            openRaldetecLinkButton.setText(R.string.OpenRaldetecApp_Button_AppStore);
        }

        // finish only requests teardown, so the fragment is still attached when startActivity runs
        // right after it.
        openRaldetecLinkButton.setOnClickListener(onclick -> {
            if (getActivity() != null) {
                getActivity().finish();
            }
            startActivity(IntentUtils.getRaldetecAppIntent(getContext()));
        });
    }

}
