/*
 * Turns a failed web-service result into a typed exception and reports it to a Callback or an Rx
 * emitter. parseException checks the update level first. It then matches the server fault text
 * against the companion's patterns in a fixed order. If nothing matches, it falls back to
 * NetworkException with the HTTP status and SOAP fault. The static hasError overloads treat any
 * status other than 200 as a failure, deliver one exception and return true so that callers can
 * stop.
 */
package de.raldetec.sdk.vp

import com.dratarel.wsmodule.core.ServiceResult
import com.dratarel.wsmodule.models.UpdateLevel

import de.raldetec.data.rest.ActivationCodeNotFoundException
import de.raldetec.data.rest.EmptyActivationCodeException
import de.raldetec.data.rest.ForcedUpdateException
import de.raldetec.data.rest.LoyaltyCouponNotFoundException
import de.raldetec.data.rest.MaxActivationByUserCouponException
import de.raldetec.data.rest.MaxActivationGlobalCouponException
import de.raldetec.data.rest.NetworkException
import de.raldetec.data.rest.RetailerCountryNotFoundException
import de.raldetec.data.rest.RetailerShopNotFoundException
import de.raldetec.sdk.Callback

import io.reactivex.SingleEmitter

class VPExceptionParser() {

    fun parseException(serviceResult: ServiceResult<*>): Exception {

        // This check comes before the fault text, so a critical update level yields
        // ForcedUpdateException whatever the message or status.
        if(serviceResult.updateLevel == UpdateLevel.CRITICAL) {
            return ForcedUpdateException()
        }

        // Without fault text nothing can be classified, so the result becomes a NetworkException
        // built from the status and the SOAP fault.
        if (serviceResult.completeServerFaultString != null) {

            val exceptionMessage = serviceResult.completeServerFaultString

            // containsMatchIn finds a pattern anywhere in the text, and the first matching branch
            // wins.
            when {
                // Both coupon-missing wordings, "does not exist anymore" and "was not found!", map
                // to LoyaltyCouponNotFoundException.
                REGEX_LOYALTY_COUPON_NOT_EXIST_ANYMORE.containsMatchIn(exceptionMessage) -> {
                    return LoyaltyCouponNotFoundException()
                }
                REGEX_LOYALTY_COUPON_NOT_FOUND.containsMatchIn(exceptionMessage) -> {
                    return LoyaltyCouponNotFoundException()
                }
                REGEX_EMPTY_ACTIONCODE.containsMatchIn(exceptionMessage) -> {
                    return EmptyActivationCodeException()
                }
                exceptionMessage.contains(ActivationCodeNotFoundException.TAG) -> {
                    return ActivationCodeNotFoundException()
                }
                // Example: "Loyalty coupon [couponId = 12, cardId = 34] max usages count
                // exceeded!" matches this branch, and the global pattern cannot match it because
                // it needs "]" right after the coupon id.
                REGEX_COUPON_USER_MAX_USAGE.containsMatchIn(exceptionMessage) -> {
                    return MaxActivationByUserCouponException()
                }
                REGEX_COUPON_GLOBAL_MAX_USAGE.containsMatchIn(exceptionMessage) -> {
                    return MaxActivationGlobalCouponException()
                }
                REGEX_RETAILER_COUNTRY_NOT_FOUND.containsMatchIn(exceptionMessage) -> {
                    return RetailerCountryNotFoundException()
                }
                // Shop ids must be digits, as in "(retailerShopIds : 42)"; any other shape falls
                // through to NetworkException.
                REGEX_SHOP_NOT_FOUND.containsMatchIn(exceptionMessage) -> {
                    return RetailerShopNotFoundException()
                }
                else -> {
                    return NetworkException(serviceResult.httpStatus, serviceResult.soapFault)
                }

            }
        } else {
            return NetworkException(serviceResult.httpStatus, serviceResult.soapFault)
        }
    }

    companion object {
        /**
         * \w+ matches only letters, digits and underscores, so an id holding any other character
         * does not match and ends as NetworkException.
         */
        val REGEX_COUPON_GLOBAL_MAX_USAGE = Regex("Loyalty coupon \\[couponId = \\w+\\] max usages count exceeded!")
        val REGEX_COUPON_USER_MAX_USAGE = Regex("Loyalty coupon \\[couponId = \\w+, cardId = \\w+\\] max usages count exceeded!")
        val REGEX_UNKNOWN_ERROR = Regex("(Activation code with objectCreationToken = \\w+ was not found!)")
        val REGEX_EMPTY_ACTIONCODE = Regex("String argument objectIdentifier cannot be empty!")
        val REGEX_RETAILER_COUNTRY_NOT_FOUND = Regex("Retailer country with id = \\[brand = \\w+, retailerCountryId = \\w+\\] was not found!")
        val REGEX_LOYALTY_COUPON_NOT_EXIST_ANYMORE = Regex("(Loyalty coupon for activation code \\w+ does not exist anymore)")
        val REGEX_LOYALTY_COUPON_NOT_FOUND = Regex("Loyalty coupon for activation code \\w+ was not found!")
        val REGEX_SHOP_NOT_FOUND = Regex("(Retailer shop with identifier = \\(retailerShopIds : \\d+\\) was not found!)")

        /**
         * This method simply checks the http status code of the response'
         * If its something else than 200, the incoming exception is send to onError callback.
         */
        @JvmStatic
        fun hasError(cb: Callback<*>, serviceResult: ServiceResult<*>) =
                hasError(cb, serviceResult, VPExceptionParser().parseException(serviceResult))

        /**
         * This method simply checks the update level of the response.
         * If it is critical, a ForcedUpdateException is send to onError callback.
         */
        @JvmStatic
        fun hasCriticalError(cb: Callback<*>, serviceResult: ServiceResult<*>): Boolean {
            // Only the update level is inspected here; the HTTP status plays no part.
            if(serviceResult.updateLevel == UpdateLevel.CRITICAL) {
                cb.onError(ForcedUpdateException())
                return true
            }
            return false
        }


        /**
         * This method simply checks the http status code of the response'
         * If its something else than 200, the incoming exception is send to onError callback.
         */
        @JvmStatic
        fun hasError(cb: Callback<*>, serviceResult: ServiceResult<*>, exception: Exception): Boolean {
            // A critical update level with status 200 is not reported by this overload;
            // hasCriticalError covers that case.
            if(serviceResult.httpStatus != 200) {
                // On a critical level, ForcedUpdateException replaces the given exception, so the
                // callback gets one error, never two.
                if(!hasCriticalError(cb, serviceResult)) {
                    cb.onError(exception)
                }
                return true
            }
            return false
        }

        /**
         * This method simply checks the http status code of the response'
         * If its something else than 200, the parsed exception is send to the emitter's onError.
         */
        @JvmStatic
        fun <E, SR> hasError(emitter: SingleEmitter<E>, serviceResult: ServiceResult<SR>): Boolean {
            if(serviceResult.httpStatus != 200) {
                // A critical level still becomes ForcedUpdateException here, because
                // parseException checks it first.
                emitter.onError(VPExceptionParser().parseException(serviceResult))
                return true
            }
            return false
        }
    }

}
