/*
 * Bridges the callback-based coupon request into an RxJava Observable: a successful result is
 * emitted once as a deduplicated list, or as an empty list when the callback gets null, and is
 * followed by completion; an error is forwarded unchanged.
 */
package de.raldetec.sdk.vp;

import androidx.annotation.Nullable;

import de.raldetec.sdk.Callback;
import de.raldetec.sdk.Coupon;
import de.raldetec.util.ValuephoneDataUtil;

import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

class VpSdkClosure4 implements Callback<List<Coupon>> {

    final VpSdk vpSdk;
    final ObservableEmitter emitter;

    VpSdkClosure4(final VpSdk vpSdkAdapter, ObservableEmitter emitter) {
        this.vpSdk = vpSdkAdapter;
        this.emitter = emitter;
    }

    @Override
    public void onSuccess(@Nullable List<Coupon> coupons) {
        final List<Coupon> ret = coupons != null ? ValuephoneDataUtil.removeDuplicateCoupons(coupons) : new ArrayList<Coupon>();
        // onNext must come before onComplete, since an emitter delivers nothing after completion.
        emitter.onNext(ret);
        emitter.onComplete();
    }

    @Override
    public void onError(Throwable throwable) {
        emitter.onError(throwable);
    }
}
