/*
 * Intro screen for payment registration. Dependencies are injected in onCreate, and onViewCreated
 * wires the hotline and register buttons. The login button is hidden only when the first emitted
 * login state is LOGGED_IN. The register button opens the registration flow and finishes the
 * hosting activity, and each resume reports the screen to analytics.
 */
package de.raldetec.app.ui.payment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.analytics.data.Page;
import de.raldetec.app.BaseApplication;
import de.raldetec.app.ErrorDataSource;
import de.raldetec.app.R;
import de.raldetec.app.data.user.UserDataSource;
import de.raldetec.app.ui.BaseFragment;
import de.raldetec.app.ui.payment.registration.PaymentRegistrationActivity;
import de.raldetec.data.user.LoginState;
import de.raldetec.ui.MvPView;
import de.raldetec.util.CoreUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class PaymentIntroFragment extends BaseFragment implements MvPView
{
	@Inject
	UserDataSource userDataSource;
	@Inject
	ErrorDataSource errorDataSource;
	@Inject
	protected AnalyticsManager analyticsManager;
	// Misc
	private final CompositeDisposable compositeDisposable = new CompositeDisposable();

	@Override
	public void onCreate( @Nullable Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );

		// Injection must happen here, before onViewCreated, which reads userDataSource and
		// errorDataSource.
		BaseApplication.getDataComponent().inject( this );
	}

	@Nullable
	@Override
	public View onCreateView( @NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState )
	{
		return inflater.inflate( R.layout.fragment_payment_intro, container, false );
	}

	@Override
	public void onViewCreated( @NonNull final View v, @Nullable Bundle savedInstanceState )
	{
		super.onViewCreated( v, savedInstanceState );
		observeError( errorDataSource.observeErrorOccurred().subscribe( errorObject ->
		{

		} ) );
		TextView subHeaderTv = v.findViewById( R.id.sub_header );

		TextView hotline = v.findViewById( R.id.hotline );
		// The hotline view's current text is the number passed to the call.
		hotline.setOnClickListener( view -> CoreUtils.startCall( requireContext(), hotline.getText().toString() ) );
		subHeaderTv.setText( getString( R.string.PaymentRegistration_Info_Message ) );

		View registerButton = v.findViewById( R.id.btn_register );
		registerButton.setOnClickListener( view ->
		{
			startActivity( PaymentRegistrationActivity.getRegistrationStartIntent( getContext() ) );
			requireActivity().finish();
		} );



		// firstElement takes only the first login state, so the button visibility is set once per
		// created view and does not follow later login changes. Errors from this stream go to
		// errorDataSource.
		final Disposable disposable = userDataSource.observeCurrentLoginState().firstElement().subscribe( loginState ->
		{
			final View loginBtn = v.findViewById( R.id.btn_login );
			if ( loginState == LoginState.LOGGED_IN )
			{
				loginBtn.setVisibility( View.GONE );
			}
			else
			{
				loginBtn.setVisibility( View.VISIBLE );
			}

		}, e -> errorDataSource.errorOccurred( e ) );

		// Kept in the composite so that onDestroy can dispose the subscription together with any
		// others added later.
		compositeDisposable.add( disposable );

	}

	@Override
	public void onResume()
	{
		super.onResume();
		this.analyticsManager.trackScreen( Page.PAYMENT_REGISTRATION_INITIAL );
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// clear disposes every added subscription but keeps the composite usable for further
		// additions.
		compositeDisposable.clear();
	}
}
