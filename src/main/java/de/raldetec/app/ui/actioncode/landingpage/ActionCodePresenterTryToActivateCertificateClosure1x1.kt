/*
 * Ignores its argument and emits a success result from the certificate given at construction:
 * true, its title and its id, as a (success, title, id) Triple.
 */
package de.raldetec.app.ui.actioncode.landingpage

import de.raldetec.sdk.GiftCertificate
import io.reactivex.Single
import io.reactivex.functions.Function

internal class ActionCodePresenterTryToActivateCertificateClosure1x1(private val certificate: GiftCertificate) : Function<GiftCertificate, Single<Triple<Boolean, String, Int>>> {

  override fun apply(giftCertificate: GiftCertificate): Single<Triple<Boolean, String, Int>> {
    return Single.just(Triple(true, certificate.title, certificate.id))
  }
}
