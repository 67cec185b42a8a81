/*
 * Screen shown while payment registration is pending. After injection in onCreate, onViewCreated
 * sets the subheader text and makes the hotline view start a call using its own text. The
 * register_account view finishes the activity and opens the pending-registration web page at the
 * identification URL from the cached payment status.
 */
package de.raldetec.app.ui.payment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.raldetec.app.BaseApplication;
import de.raldetec.app.R;
import de.raldetec.app.data.user.UserDataSource;
import de.raldetec.app.ui.BaseFragment;
import de.raldetec.app.ui.WebviewActivity;
import de.raldetec.payment.PaymentDataSource;
import de.raldetec.util.CoreUtils;

import javax.inject.Inject;

public class PaymentPendingFragment extends BaseFragment
{
	@SuppressWarnings( "all" )
	@Inject
	PaymentDataSource paymentDataSource;

	@SuppressWarnings( "all" )
	@Inject
	UserDataSource userDataSource;

	@Override
	public void onCreate( @Nullable Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );

		// Must run before onViewCreated, whose register click handler reads paymentDataSource.
		BaseApplication.getDataComponent().inject( this );
	}

	@Nullable
	@Override
	public View onCreateView( @NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState )
	{
		return inflater.inflate( R.layout.fragment_payment_pending, container, false );
	}

	@Override
	public void onViewCreated( @NonNull View v, @Nullable Bundle savedInstanceState )
	{
		super.onViewCreated( v, savedInstanceState );
		@SuppressWarnings( "all" )
		TextView subHeaderTv = v.findViewById( R.id.sub_header );

		TextView hotline = v.findViewById( R.id.hotline );
		hotline.setOnClickListener( view -> CoreUtils.startCall( getContext(), hotline.getText().toString() ) );

		subHeaderTv.setText( getContext().getString( R.string.PaymentRegistration_Pending_Subheader ) );

		// The identification URL is read when the view is clicked, not when it is created, so it
		// reflects the cached payment status at click time.
		v.findViewById( R.id.register_account ).setOnClickListener( view ->
		{
			getActivity().finish();
			startActivity( WebviewActivity.getStartIntent(
					getContext(),
					WebviewActivity.WebviewPage.PAYMENT_REGISTRATION_PENDING,
					paymentDataSource.getCachedPaymentStatus().getIdentificationUrl() ) );
		} );
	}
}
