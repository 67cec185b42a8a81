/*
 * Sends visit notifications for flyers, coupons and gift certificates to the remote statistics
 * service. trackEvent first finds a RetailerShop among the dimensions, then hands each dimension
 * to a handler chosen by its content type. The handler then picks the service call from the event
 * name. Results are ignored, so failures go unreported.
 */
package de.raldetec.analytics.data.vp

import com.dratarel.wsmodule.core.Response
import com.dratarel.wsmodule.core.ServiceResult
import com.dratarel.wsmodule.models.loyaltyservice.CouponVisits
import com.dratarel.wsmodule.models.loyaltyservice.GiftCertificateVisits
import com.dratarel.wsmodule.models.retailerservice.RetailerShop
import com.dratarel.wsmodule.remote.Statistics

import de.raldetec.analytics.data.AbstractTracker
import de.raldetec.analytics.data.Dimension
import de.raldetec.analytics.data.Event

/**
 * This class is responsible to forward events to the vp remote service.
 */
internal class ValuephoneTracker(private val vpStatistics: Statistics) : AbstractTracker<ValuephoneTracker.Type> {

    enum class Type {
        EVENT
    }

    /**
     * Starts enabled; while false, trackEvent does nothing.
     */
    var enabled: Boolean = true

    override fun enableTracking(enable: Boolean) {
        enabled = enable
    }

    override fun trackEvent(parameter: String, type: Type, dimensions: List<Dimension>?) {
        when {
            enabled && dimensions != null -> {
                // Takes the first dimension whose generic content is a RetailerShop. Without one
                // the method returns before any notification, so every call needs a shop
                // dimension.
                val retailerShop = (dimensions.filter { it.content is Dimension.ContentType.GenericContent<*> &&
                    it.content.value is RetailerShop })
                        .map {
                            val content = it.content as Dimension.ContentType.GenericContent<*>
                            content.value as RetailerShop
                        }.firstOrNull() ?: return
                // The shop dimension itself is also visited, but its value matches none of the
                // visit types, so it sends nothing. Each matching dimension triggers its own
                // service call, so two int dimensions for a flyer event send two notifications.
                dimensions.forEach {

                    if (it.content is Dimension.ContentType.GenericContent<*>) {
                        handleGenericContent(parameter, it.content, retailerShop)
                    } else if(it.content is Dimension.ContentType.IntContent) {
                        handleIntContent(parameter, it.content, retailerShop)
                    }
                }
            }
        }
    }

    private fun handleIntContent(parameter: String, content: Dimension.ContentType.IntContent, retailerShop: RetailerShop) {
        // Event.valueOf throws IllegalArgumentException when parameter is not the exact name of an
        // Event constant.
        when (Event.valueOf(parameter)) {
            Event.NOTIFY_FLYER_VISITED -> {
                val flyerId = content.value
                // The int content is used as the flyer id; the empty callback discards the result.
                vpStatistics.notifyFlyerVisited(retailerShop, flyerId, object : Response<Void> {
                    override fun onFinished(result: ServiceResult<Void>) {
                        // NO-OP
                    }
                })
            }
            else -> {}
        }
    }

    private fun handleGenericContent(parameter: String, content: Dimension.ContentType.GenericContent<*>, retailerShop: RetailerShop) {
        when (Event.valueOf(parameter)) {
            Event.NOTIFY_COUPONS_VISITED -> {
                val couponVisits = content.value
                // A value of any other type, such as the RetailerShop, is skipped without a call.
                when (couponVisits) {
                    is CouponVisits -> {
                        vpStatistics.notifyCouponsVisited(retailerShop, couponVisits, object : Response<Void> {
                            override fun onFinished(result: ServiceResult<Void>) {
                                // NO-OP
                            }
                        })
                    }
                }
            }
            Event.NOTIFY_GIFT_CERTIFICATES_VISITED -> {
                val giftCertificateVisits = content.value
                when (giftCertificateVisits) {
                    is GiftCertificateVisits -> {
                        vpStatistics.notifyGiftCertificatesVisited(retailerShop,
                                giftCertificateVisits, object : Response<Void> {
                            override fun onFinished(result: ServiceResult<Void>) {
                                // NO-OP
                            }
                        })
                    }
                }
            }
            else -> {}
        }
    }
}
