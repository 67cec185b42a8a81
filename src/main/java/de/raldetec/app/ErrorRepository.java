/*
 * Routes errors and authentication outcomes to subscribers through RxJava subjects. errorOccurred
 * sorts a Container by the type of its throwable. Authentication failures are sent to the three
 * authentication channels. Every other error gets a localized message and is published on the
 * error subject, which replays the most recent container to late subscribers.
 * handleAuthenticationError is the UI-side counterpart: an activity passes in a received
 * container, and the method navigates, shows a dialog or logs out depending on the error's flags
 * and the FORCE_LOGIN feature.
 */
package de.raldetec.app;

import android.content.Context;

import de.raldetec.app.data.user.UserDataSource;
import de.raldetec.app.ui.BaseActivity;
import de.raldetec.app.ui.DialogUtil;
import de.raldetec.app.ui.SubActivity;
import de.raldetec.app.ui.registration.RegistrationActivity;
import de.raldetec.data.rest.AuthenticationException;
import de.raldetec.data.rest.BaseException;
import de.raldetec.data.rest.NetworkException;
import de.raldetec.data.rest.RetailerShopNotFoundException;
import de.raldetec.data.settings.Feature;
import de.raldetec.data.settings.SettingsDataSource;
import de.raldetec.util.LogUtil;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

/**
 * Repository implementation for {@link ErrorDataSource}.
 */
public class ErrorRepository implements ErrorDataSource {

    /**
     * A BehaviorSubject keeps the last container, so a screen that subscribes after an error or a
     * clear event still receives it at once.
     */
    private final BehaviorSubject<Container> obsError = BehaviorSubject.create();

    /**
     * The authentication channels are PublishSubjects, so a container sent while nobody is
     * subscribed is lost, not buffered.
     */
    private final PublishSubject<Container> obsDefaultAuthError = PublishSubject.create();

    private final PublishSubject<Container> obsSpecialAuthError = PublishSubject.create();

    private final PublishSubject<Container> obsAdditionalAuthError = PublishSubject.create();

    private final Context context;

    private final SettingsDataSource settingsDataSource;

    private final UserDataSource userDataSource;

    /**
     * Constructor to instantiate the ErrorRepository.
     *
     * @param context            Platform context
     * @param settingsDataSource Settings data source
     * @param userDataSource     user data source
     */
    public ErrorRepository(final Context context,
                           final SettingsDataSource settingsDataSource,
                           final UserDataSource userDataSource) {
        this.context = context;
        this.settingsDataSource = settingsDataSource;
        this.userDataSource = userDataSource;
    }

    @Override
    public Observable<Container> observeErrorOccurred() {
        return obsError;
    }

    @Override
    public PublishSubject<Container> observeDefaultAuthentication() {
        return obsDefaultAuthError;
    }

    @Override
    public Observable<Container> observeAdditionalAuthentication() {
        return obsAdditionalAuthError;
    }

    @Override
    public Observable<Container> observeSpecialAuthentication() {
        return obsSpecialAuthError;
    }

    @Override
    public void authenticationDone() {
        // A successful authentication goes through the same fan-out as authentication errors, so
        // listeners see success and failure on one stream.
        notifyAuthentication(Container.creatAuthSuccess());
    }

    // The default channel is only notified when nobody listens on the special channel
    private void notifyAuthentication(final Container container) {
        // hasObservers is read before the special channel emits, so the decision reflects the
        // subscribers present at the moment of the call.
        if (!obsSpecialAuthError.hasObservers()) {
            obsDefaultAuthError.onNext(container);
        }

        // The additional and special channels receive every authentication container, with no
        // condition.
        obsAdditionalAuthError.onNext(container);
        obsSpecialAuthError.onNext(container);
    }

    @Override
    public void errorOccurred(final Throwable throwable) {
        errorOccurred(Container.createError(throwable));
    }

    @Override
    public void errorOccurred(final Container container) {
        // A container without an error skips classification and is published as it is, with no
        // message set.
        if (container.getError() != null) {
            if (container.getError() instanceof AuthenticationException) {
                // The error is rewrapped in a new auth-error container and the method returns, so
                // authentication failures never reach obsError.
                notifyAuthentication(Container.createAuthError(container.getError()));
                return;
            } else if (container.getError() instanceof NetworkException) {
                final NetworkException networkException = (NetworkException) container.getError();
                // Only network errors flagged offline get the unreachable-network text; every
                // other network failure gets the coupon-activation message.
                if (networkException.isOffline()) {
                    container.setMessage(context.getString(R.string.Notification_NetworkUnreachable));
                } else {
                    container.setMessage(context.getString(R.string.Error_InteractionError_Coupon_Activation_Message));
                }
            } else if (container.getError() instanceof BaseException) {
                LogUtil.logException(container.getError().getStackTrace()[0].getClass(), container.getError());
                container.setMessage(((BaseException) container.getError()).getDisplayMessage(context));
            } else if (container.getError() instanceof RetailerShopNotFoundException) {
                LogUtil.logException(container.getError().getStackTrace()[0].getClass(), container.getError());
                container.setMessage(context.getString(R.string.Error_ShopNotFound));
            } else {
                LogUtil.logException(container.getError().getStackTrace()[0].getClass(), container.getError());
                // Any throwable matching none of the known types is logged and shown with the
                // general error text.
                container.setMessage(context.getString(R.string.Error_General));
            }
            // The message was written into the caller's own container, which is then published, so
            // the caller's object is changed as well.
            obsError.onNext(container);
        } else {
            obsError.onNext(container);
        }
    }

    @Override
    public void clearErrors() {
        // Clearing goes through errorOccurred, so the clear container is routed by its getError()
        // like any other container.
        errorOccurred(Container.createClearErrors());
    }

    @Override
    public void handleAuthenticationError(final Container container,
                                          final BaseActivity baseActivity) {
        // Containers that are not authentication errors are ignored, so calling this for every
        // received container is harmless.
        if (container.isError() && container.getError() instanceof AuthenticationException) {
            final AuthenticationException error = (AuthenticationException) container.getError();
            // When FORCE_LOGIN is supported, most flags lead to the intro screen rather than to
            // the softer reaction.
            final boolean isIntroRequired = settingsDataSource.isFeatureSupported(Feature.FORCE_LOGIN);

            // The flags are checked in order and only the first true one is acted on; a logged-out
            // error without FORCE_LOGIN causes no action.
            if (error.isLoggedOut()) {
                if (isIntroRequired) {
                    baseActivity.startActivity(SubActivity.getNavigationIntent(baseActivity.getBaseContext(),
                            R.string.scheme_intro));
                }
            } else if (error.isLocked()) {
                if (isIntroRequired) {
                    baseActivity.startActivity(SubActivity.getNavigationIntent(baseActivity.getBaseContext(),
                            R.string.scheme_intro));
                } else {
                    baseActivity.showDialog(DialogUtil.getSupport(baseActivity));
                }
            } else if (error.isCredentialsInvalid()) {
                if (isIntroRequired) {
                    baseActivity.startActivity(SubActivity.getNavigationIntent(baseActivity.getBaseContext(),
                            R.string.scheme_intro));
                } else {
                    // Logout completion needs no handling; a failure is only logged and not
                    // reported to the user.
                    userDataSource.logout().subscribe(() -> {
                    }, throwable -> LogUtil.logException(ErrorRepository.class, throwable));
                }
            } else if (error.isNotActivated()) {
                // An account that is not activated always opens registration at the activation
                // step, whatever FORCE_LOGIN says.
                baseActivity.startActivity(RegistrationActivity.getStartIntent(baseActivity.getBaseContext(), RegistrationActivity.RegistrationStep.ACTIVATION));
            }
        }
    }
}
