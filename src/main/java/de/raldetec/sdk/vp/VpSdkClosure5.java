/*
 * Bridges the callback-based gift certificate request into an RxJava Observable: the received list
 * is emitted as is, null included and without deduplication, and then the stream completes; an
 * error is forwarded unchanged.
 */
package de.raldetec.sdk.vp;

import androidx.annotation.Nullable;

import de.raldetec.sdk.Callback;
import de.raldetec.sdk.GiftCertificate;

import io.reactivex.ObservableEmitter;

import java.util.List;

class VpSdkClosure5 implements Callback<List<GiftCertificate>> {

    final VpSdk vpSdk;
    final ObservableEmitter emitter;

    VpSdkClosure5(
            final VpSdk vpSdkAdapter,
            ObservableEmitter emitter) {
        this.vpSdk = vpSdkAdapter;
        this.emitter = emitter;
    }

    @Override
    public void onSuccess(@Nullable List<GiftCertificate> giftCertificates) {
        emitter.onNext(giftCertificates);
        emitter.onComplete();
    }

    @Override
    public void onError(Throwable throwable) {
        emitter.onError(throwable);
    }
}
