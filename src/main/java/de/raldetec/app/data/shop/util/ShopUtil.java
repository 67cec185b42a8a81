/*
 * Static helpers for shop lists and payment navigation. filterRecent rebuilds a ShopList as
 * favorites, then the nearest shop, then the recent shop, without repeating an id. The payment
 * helpers map a PaymentStatus to a navigation Intent. An Intent without an action stands for
 * nothing to open, and collectAndPay does not start it. checkPaymentRegistration treats the intro
 * screen as the sign that registration can go ahead.
 */
package de.raldetec.app.data.shop.util;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.raldetec.app.R;
import de.raldetec.app.data.user.UserDataSource;
import de.raldetec.app.ui.BaseActivity;
import de.raldetec.app.ui.DialogUtil;
import de.raldetec.app.ui.SubActivity;
import de.raldetec.app.ui.shops.detail.ShopDetailActivity;
import de.raldetec.app.util.ViewUtils;
import de.raldetec.database.entity.DbShop;
import de.raldetec.database.entity.ShopList;
import de.raldetec.payment.PaymentStatus;
import de.raldetec.util.LogUtil;

import io.reactivex.Maybe;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public final class ShopUtil {

    private ShopUtil() {}

    public static ShopList filterRecent(final ShopList shops) {
        DbShop recentShop = shops.getRecentShop();
        // With no recent shop, the same list instance is returned unchanged.
        if (recentShop == null) {
            return shops;
        }

        ShopList newList = new ShopList();
        List<Integer> favoriteShopIds = new ArrayList<>(0);

        // Only FAVORITE rows are copied here, in input order; rows of any other type reach the
        // result only as the nearest or recent shop.
        for (DbShop shop: shops) {
            if (shop.type == DbShop.Type.FAVORITE) {
                favoriteShopIds.add(shop.shopId);
                newList.add(shop);
            }
        }

        DbShop nearestShop = shops.getNearestShop();
        // For example, favorites 3 and 7, nearest 5 and recent 7 give the list 3, 7, 5: the
        // nearest shop is added because it is neither a favorite nor the recent shop, and the
        // recent shop is skipped because it is already a favorite.
        if (nearestShop != null && !favoriteShopIds.contains(nearestShop.shopId) && nearestShop.shopId != recentShop.shopId) {
            newList.add(nearestShop);
        }

        if (!favoriteShopIds.contains(recentShop.shopId)) {
            newList.add(recentShop);
        }

        return newList;
    }

    public static int getShopId(final @NonNull Intent intent) {
        Uri data = intent.getData();

        if (data == null) {
            LogUtil.logException(ShopDetailActivity.class, new IllegalArgumentException("this activity need a data argument"));
        }

        // The last path segment of the data URI is parsed as a long and narrowed to int.
        return (int) ContentUris.parseId(data);
    }

    public static void collectAndPay(Activity activity, PaymentStatus paymentStatus, int shopId) {
        getCollectAndPayIntent(activity, paymentStatus).subscribe(intent -> {
            // Only Intents with an action are started; the shop id is appended as an extra path
            // segment, so shopId 12 adds "/12" and the one-argument overload adds "/-1".
            if (!TextUtils.isEmpty(intent.getAction())) {
                intent.setData(intent.getData().buildUpon().appendPath(String.valueOf(shopId)).build());
                activity.startActivity(intent);
            }
        });
    }

    public static void collectAndPay(Activity activity, PaymentStatus paymentStatus) {
        collectAndPay(activity, paymentStatus, -1);
    }

    public static Observable<Intent> getCollectAndPayIntent(Activity activity, PaymentStatus paymentStatus) {
        return getCollectAndPayIntent(activity, paymentStatus, null, false);
    }

    public static Observable<Intent> getCollectAndPayIntent(Activity activity, PaymentStatus paymentStatus, @Nullable UserDataSource userDataSource, boolean forCollectAndPay) {
        return Observable.create(emitter -> {
            // The active shop is checked only when asked for collect-and-pay with a data source;
            // the two-argument overload never does this.
            if (forCollectAndPay && userDataSource != null) {
                userDataSource.getActiveShop()
                        .switchIfEmpty(Maybe.create(noShopEmitter -> {
                            noShopEmitter.onComplete();
                            if (activity instanceof BaseActivity) {
                                ((BaseActivity) activity).showDialog(DialogUtil.getNoShopSelected(activity));
                                emitter.onNext(new Intent());
                                emitter.onComplete();
                            }
                        }))
                        .subscribe(shop -> {
                            emitter.onNext(getPaymentIntent(activity, paymentStatus));
                            emitter.onComplete();
                        });
            } else {
                emitter.onNext(getPaymentIntent(activity, paymentStatus));
                emitter.onComplete();
            }
        });
    }

    private static Intent getPaymentIntent(Activity activity, PaymentStatus paymentStatus) {
        // The checks run in this order and the first match wins; the unknown and locked states
        // give feedback in place and fall through to an empty Intent.
        if (paymentStatus.isUnknown()) {
            Toast.makeText(activity, activity.getString(R.string.Payment_Loading), Toast.LENGTH_SHORT).show();
        } else if (paymentStatus.isRegistered()) {
            return SubActivity.getNavigationIntent(activity, R.string.scheme_payment_pay_pin);
        } else if (paymentStatus.islocked()) {
            ViewUtils.showDialog(activity, DialogUtil.getPaymentLocked(activity));
        } else if (paymentStatus.isSmsVerificationPending()) {
            return SubActivity.getNavigationIntent(activity, R.string.scheme_payment_sms_pending);
        } else if (paymentStatus.canRegister()) {
            return SubActivity.getNavigationIntent(activity, R.string.scheme_payment_intro);
        } else if (paymentStatus.isPending()) {
            return SubActivity.getNavigationIntent(activity, R.string.scheme_payment_pending);
        }

        // Reached when a toast or dialog was shown, or no state matched.
        return new Intent();
    }

    public static boolean checkPaymentRegistration(Activity activity, PaymentStatus status) {
        Intent intent = checkPaymentRegistrationIntent(activity, status);
        // Intents are compared by their URI form; true means neither the SMS-pending nor the
        // pending screen applies, and nothing is started.
        if (TextUtils.equals(intent.toUri(0), SubActivity.getNavigationIntent(activity, R.string.scheme_payment_intro).toUri(0))) {
            return true;
        }

        activity.startActivity(intent);
        return false;
    }

    public static Intent checkPaymentRegistrationIntent(Activity activity, PaymentStatus status) {
        // SMS verification pending is checked before pending, so a status reporting both leads to
        // the SMS screen.
        if (status.isSmsVerificationPending()) {
            return SubActivity.getNavigationIntent(activity, R.string.scheme_payment_sms_pending);
        }
        else if (status.isPending()) {
            return SubActivity.getNavigationIntent(activity, R.string.scheme_payment_pending);
        }

        return SubActivity.getNavigationIntent(activity, R.string.scheme_payment_intro);
    }

    public static void collectAndPayDebug(Activity activity) {
        activity.startActivity(SubActivity.getNavigationIntent(activity, R.string.scheme_payment_debug));
    }
}
