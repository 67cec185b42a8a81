/*
 * Registration screen that shows explanatory text with a tappable bold link and offers a login
 * button and a register button, passing each choice to its host. The host must implement Listener,
 * because onAttach casts the context to it. The reference is cleared in onDetach, so button clicks
 * reach the host only while the fragment is attached.
 */
package de.raldetec.app.ui.registration;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import de.raldetec.app.R;
import de.raldetec.app.ui.DialogUtil;
import de.raldetec.app.util.LinkContainer;
import de.raldetec.app.util.ViewUtils;

public class ValuephoneFragment extends Fragment implements View.OnClickListener {

	private Listener listener = null;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Throws ClassCastException at attach time if the hosting context does not implement
		// Listener.
		listener = (Listener) context;
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_registration_valuephone, container, false);

		TextView subMessage = view.findViewById(R.id.sub_message);

		// The LinkContainer built here pairs the Valuephone string with a bold typeface and an
		// action that shows the dialog from DialogUtil on the hosting activity, which is cast to
		// AppCompatActivity.
		LinkContainer.createSpan(subMessage, getContext(), R.string.UserRegistration_Valuephone_Text2, new LinkContainer.Builder(getString(R.string.Valuephone), () -> ViewUtils.showDialog((AppCompatActivity) getActivity(), DialogUtil.getValuePhoneDialog(getActivity()))).setTypeFace(Typeface.BOLD).build());

		view.findViewById(R.id.registration_valuephone_btn_login).setOnClickListener(this);
		view.findViewById(R.id.registration_valuephone_btn_register).setOnClickListener(this);

		return view;
	}

	@Override
	public void onDetach() {
		listener = null;
		super.onDetach();
	}

	@Override
	public void onClick(View v) {
		// Only the two button ids are handled; a click from any other view does nothing.
		switch (v.getId()) {
			case R.id.registration_valuephone_btn_login:
				listener.onShowLogin();
				break;
			case R.id.registration_valuephone_btn_register:
				listener.onUserNeedsAccount();
				break;
		}
	}

	/**
	 * Package-private contract for the host: one method for each button, with no arguments.
	 */
	interface Listener {
		void onShowLogin();

		void onUserNeedsAccount();
	}
}
