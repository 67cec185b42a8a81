/*
 * Maps web-service models (shops, shopping tokens, registration options, gift certificates,
 * coupons, receipts and point transactions) into the SDK's own types, each through a static
 * Lists.Function field that callers can hand to list mapping. The shop and coupon mappings do the
 * most work: private helpers read a shop's capability list and payment methods, or a coupon's
 * metadata elements, currency and value, to derive brand, payment type, coupon type, priority and
 * discount type. Every helper is static and reads only its argument, so the functions share no
 * state and can be applied in any order. Unrecognised metadata or currency values are logged and
 * mapped to a fallback value instead of being thrown.
 */
package de.raldetec.sdk.vp;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dratarel.wsmodule.models.Capability;
import com.dratarel.wsmodule.models.Coordinate;
import com.dratarel.wsmodule.models.Coupon;
import com.dratarel.wsmodule.models.Currency;
import com.dratarel.wsmodule.models.GiftCertificate;
import com.dratarel.wsmodule.models.PaymentMethods;
import com.dratarel.wsmodule.models.loyaltyservice.MetaDataElement;
import com.dratarel.wsmodule.models.loyaltyservice.MetaDataElements;
import com.dratarel.wsmodule.models.loyaltyservice.Status;
import com.dratarel.wsmodule.models.loyaltyservice.Transaction;
import com.dratarel.wsmodule.models.mobilereceiptservice.Receipt;
import com.dratarel.wsmodule.models.mobileshoppingservice.ShoppingToken;
import com.dratarel.wsmodule.models.retailerservice.RetailerShop;
import com.dratarel.wsmodule.models.userservice.RegistrationOptions;

import de.raldetec.data.payment.PaymentType;
import de.raldetec.sdk.ActivationType;
import de.raldetec.sdk.CouponType;
import de.raldetec.sdk.DiscountType;
import de.raldetec.sdk.GiftCertificateType;
import de.raldetec.sdk.RedeemInfo;
import de.raldetec.sdk.Shop;
import de.raldetec.sdk.UserData;
import de.raldetec.sdk.UserPointTransaction;
import de.raldetec.util.Lists;
import de.raldetec.util.LogUtil;

import java.math.BigDecimal;
import java.util.Locale;

public final class Converters {

    /**
     * Capability name that, when found on a hidden capability, makes getBrandFromCapabilities pick
     * the alternate brand; matched by exact, case-sensitive equality.
     */
    private static final String CAPABILITY_MARKTKAUF = "Marktkauf";
    /**
     * Name of the capability that paymentType requires before it returns anything other than NONE.
     */
    private static final String CAPABILITY_PAYMENT = "Mobiles Bezahlen per Handy";
    /**
     * Compared with BigDecimal.equals, which also compares scale, so only a value written with two
     * decimals such as 100.00 matches; 100 or 100.0 do not.
     */
    private static final BigDecimal PERCENT_100 = new BigDecimal("100.00");

    //region SHOP

    /**
     * {@code "Hauptmarkt-ILN"} is accepted as an ILN key as well
     */
    private static final String KEY_ILN = "ILN";
    private static final String KEY_ILN_FALLBACK = "Hauptmarkt-ILN";

    /**
     * Private so the class is used only through its static members.
     */
    private Converters() {
    }

    /**
     * Scans every capability and keeps two candidates: a capability whose description is the ILN
     * key contributes its name as the primary value, while one whose name is either ILN key
     * contributes its description as the fallback. When several capabilities match, the last one
     * wins for each candidate. The primary is returned unless it is null or empty; for example
     * [name ILN, description 123] plus [name 456, description ILN] gives 456, and the first
     * capability alone gives 123.
     */
    private static String getILN(RetailerShop shop) {
        String iln = null;
        String ilnFallback = null;
        for (Capability capability : shop.getCapabilities()) {

            final String name = capability.getName();
            if (name != null && (KEY_ILN.equals(name) || KEY_ILN_FALLBACK.equals(name))) {
                ilnFallback = capability.getDescription();
            }
            final String description = capability.getDescription();
            if (description != null && KEY_ILN.equals(description)) {
                iln = capability.getName();
            }
        }
        return TextUtils.isEmpty(iln) ? ilnFallback : iln;
    }

    /**
     * Looks only among capabilities that are not visible for one named by the brand constant; when
     * Lists.filterUnique yields a match the alternate brand is returned, otherwise the default
     * brand.
     */
    private static Shop.Brand getBrandFromCapabilities(RetailerShop shop) {
        Capability marktkauf =
                Lists.filterUnique(
                        Lists.filter(shop.getCapabilities(), capability -> !capability.isVisible()),
                        capability -> TextUtils.equals(CAPABILITY_MARKTKAUF, capability.getName()));
        return marktkauf != null ? Shop.Brand.MARKTKAUF : Shop.Brand.RALDETEC;
    }

    /**
     * Exact, case-sensitive name match on any capability, visible or hidden; the first match ends
     * the scan.
     */
    private static boolean hasGenuss(RetailerShop shop) {
        for (Capability capability : shop.getCapabilities()) {
            if ("Genuss+".equals(capability.getName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns NONE unless all four conditions hold: payment methods are present and non-empty, at
     * least one capability carries the payment name, and payment is enabled for the shop.
     */
    private static PaymentType paymentType(RetailerShop shop) {
        PaymentMethods paymentMethods = shop.getPaymentMethods();
        boolean hasPayment = !Lists.filter(shop.getCapabilities(), hasPayment()).isEmpty();

        if (paymentMethods == null
                || paymentMethods.isEmpty()
                || !hasPayment
                || !shop.getPaymentEnabled()) {
            return PaymentType.NONE;
        }
        // Only the first listed payment method decides: a barcode method gives BARCODE, while the
        // id-based method and any other value give TOKEN.
        switch (paymentMethods.get(0)) {
            case NOW_ID:
                return PaymentType.TOKEN;
            case BARCODE:
                return PaymentType.BARCODE;
            default:
                return PaymentType.TOKEN;
        }
    }

    /**
     * Predicate used by paymentType; calling equals on the constant means a capability with a null
     * name simply does not match.
     */
    @NonNull
    private static Lists.Function<Capability, Boolean> hasPayment() {
        return capability -> {
            return CAPABILITY_PAYMENT.equals(capability.getName());
        };
    }

    /**
     * Builds a Shop with a null id or logo id mapped to 0 and a missing coordinate mapped to
     * latitude and longitude 0. The capability list handed to the builder holds only the names of
     * visible capabilities, whereas the ILN, the brand and the genuss flag are derived from
     * capabilities that include hidden ones.
     */
    public static final Lists.Function<RetailerShop, Shop> SHOP =
            shop -> {

                Coordinate coordinate = shop.getCoordinate();
                return new Shop.Builder(
                        shop.getId() != null ? shop.getId() : 0,
                        shop.getName(),
                        coordinate == null ? 0 : coordinate.getLatitude().doubleValue(),
                        coordinate == null ? 0 : coordinate.getLongitude().doubleValue(),
                        shop.getLogoImageId() != null ? shop.getLogoImageId() : 0,
                        paymentType(shop),
                        Lists.map(
                                Lists.filter(shop.getCapabilities(), Capability::isVisible),
                                Capability::getName))
                        .hours(shop.getOpeningHours())
                        .location(shop.getLocation())
                        .address(shop.getStreet())
                        .www(shop.getWww())
                        .phone(shop.getPhone())
                        .zip(shop.getZipCode())
                        .genuss(hasGenuss(shop))
                        .regionAlias(shop.getRetailerShopGroup())
                        .setIln(getILN(shop))
                        .setBrand(getBrandFromCapabilities(shop))
                        .build();
            };

    //endregion

    static final Lists.Function<ShoppingToken, RedeemInfo> REDEEM_INFO =
            shoppingToken -> new RedeemInfo(shoppingToken.getToken(), shoppingToken.getValidTill());

    //region USEROPTIONS
    static final Lists.Function<RegistrationOptions, UserData> USEROPTIONS =
            registrationOptions ->
                    new UserData(
                            registrationOptions.getUser().getEmail(),
                            registrationOptions.getUser().getFirstName(),
                            registrationOptions.getUser().getLastName(),
                            registrationOptions.getUser().getTitle());
    //endregion

    //region GIFTCERTIFICATE

    static final Lists.Function<GiftCertificate, de.raldetec.sdk.GiftCertificate> GIFTCERTIFICATE =
            giftCertificate ->
                    new de.raldetec.sdk.GiftCertificate(
                            giftCertificate.getId(),
                            giftCertificate.getValue(),
                            discountTypeFor(giftCertificate.getCurrency(), giftCertificate.getValue()),
                            giftCertificate.getTitle(),
                            giftCertificate.getValidFrom(),
                            giftCertificate.getValidTill(),
                            giftCertificate.getHeadline(),
                            giftCertificate.getLongDescription(),
                            giftCertificate.getRetailerShopIds(),
                            giftCertificate.getStatus() == Status.READY,
                            giftCertificate.isNew() != null && giftCertificate.isNew(),
                            giftCertificateTypeFor(giftCertificate),
                            activationTypeForGiftCertificate(giftCertificate));
    
    /**
     * Same mapping as for coupons: user activation enabled gives USER_ACTIVATED, otherwise
     * AUTO_ACTIVATED.
     */
    private static ActivationType activationTypeForGiftCertificate(GiftCertificate giftCertificate) {
        if (giftCertificate.isUserActivationEnabled()) {
            return ActivationType.USER_ACTIVATED;
        }
        return ActivationType.AUTO_ACTIVATED;
    }
    
    /**
     * Two full passes give the special key with its one recognised value priority over an
     * actionCode key, wherever either sits in the list; a special key with any other value is
     * ignored. When neither matches, the miss is logged and DEFAULT returned; there is no
     * empty-list shortcut as in couponTypeFor, so an empty list also reaches the log call.
     */
    private static GiftCertificateType giftCertificateTypeFor(GiftCertificate giftCertificate) {
        for (MetaDataElement metaDataElement : giftCertificate.getMetaDataElements()) {
            switch (metaDataElement.getKey()) {
                case "special":
                    if ("xmas2018".equals(metaDataElement.getValue())) {
                        return GiftCertificateType.XMAS2018;
                    }
                    break;
            }
        }
    
        for (MetaDataElement metaDataElement : giftCertificate.getMetaDataElements()) {
            switch (metaDataElement.getKey()) {
                case "actionCode":
                    return GiftCertificateType.ACTION_CODE;
            }
        }
    
        LogUtil.logException(Converters.class, new IllegalArgumentException(
                "GiftCertificate has metadataelements but none of those is has key 'GiftCertificate'"));
    
        return GiftCertificateType.DEFAULT;
    }
    //endregion
    
    //region COUPON
    static final Lists.Function<Coupon, de.raldetec.sdk.Coupon> COUPON =
            (Coupon coupon) -> {
                // Ready and used both come from the one status field, so at most one of the two
                // flags is true; a null isNew counts as false.
                return new de.raldetec.sdk.Coupon(
                        Integer.valueOf(coupon.getId()),
                        coupon.getStatus() == Status.READY,
                        couponTypeFor(coupon),
                        coupon.getTitle(),
                        coupon.getHeadline(),
                        coupon.getLongDescription(),
                        coupon.getCouponImageId(),
                        coupon.getValue(),
                        discountTypeFor(coupon.getCurrency(), coupon.getValue()),
                        coupon.getValidFrom(),
                        coupon.getValidTill(),
                        coupon.getRetailerShopIds(),
                        activationTypeForCoupon(coupon),
                        coupon.getStatus() == Status.USED,
                        coupon.isNew() != null && coupon.isNew(),
                        couponPrio(coupon));
            };
    
    /**
     * Resolves the type in a fixed priority order, each pass scanning the whole list: the special
     * marker first, then any actionCode key, then the first couponType element whose value
     * parseCouponType recognises. For example, elements [couponType=statusCoupon, actionCode=x]
     * yield ACTION_CODE, because the actionCode pass runs before the couponType pass.
     */
    private static CouponType couponTypeFor(Coupon coupon) {
        // Without metadata the type depends only on user activation: enabled gives STATUS_COUPON,
        // otherwise DEFAULT.
        if (coupon.getMetaDataElements() == null || coupon.getMetaDataElements().isEmpty()) {
            if (coupon.isUserActivationEnabled()) {
                return CouponType.STATUS_COUPON;
            }
            return CouponType.DEFAULT;
        }

        for (MetaDataElement metaDataElement : coupon.getMetaDataElements()) {
            switch (metaDataElement.getKey()) {
                case "special":
                    if ("xmas2018".equals(metaDataElement.getValue())) {
                        return CouponType.XMAS2018;
                    }
                    break;
            }
        }

        for (MetaDataElement metaDataElement : coupon.getMetaDataElements()) {
            switch (metaDataElement.getKey()) {
                case "actionCode":
                    return CouponType.ACTION_CODE;
            }
        }

        // An unrecognised value makes parseCouponType return null, so the loop moves on to any
        // later couponType element instead of stopping.
        for (MetaDataElement metaDataElement : coupon.getMetaDataElements()) {
            switch (metaDataElement.getKey()) {
                case "couponType":
                    final CouponType couponType = parseCouponType(coupon, metaDataElement);
                    if (couponType != null) {
                        return couponType;
                    }
                    break;
            }
        }

        // Reached only when metadata exists but no pass matched; the caller gets UNKNOWN rather
        // than an exception.
        LogUtil.logException(Converters.class, new IllegalArgumentException(
                "coupon has metadataelements but none of those is has key 'couponType'"));

        return CouponType.UNKNOWN;
    }
    
    /**
     * @return the coupon type for the element's value, or null if the value is unknown
     */
    @Nullable
    private static CouponType parseCouponType(Coupon coupon, MetaDataElement metaDataElement) {
        // The userActivated value maps two ways depending on the coupon's own flag:
        // FOUR_OF_TEN_COUPON when user activation is enabled, otherwise STATUS_COUPON.
        switch (metaDataElement.getValue()) {
            case "userActivated":
                if (coupon.isUserActivationEnabled()) {
                    return CouponType.FOUR_OF_TEN_COUPON;
                }
                return CouponType.STATUS_COUPON;
            case "statusCoupon":
                return CouponType.STATUS_COUPON;
            case "actionCode":
                return CouponType.ACTION_CODE;
            case "autoActivated":
                return CouponType.DEFAULT;
        }
        LogUtil.logException(Converters.class,
                new IllegalArgumentException("unknown coupon type: " + metaDataElement.getValue()));
        return null;
    }
    
    /**
     * User activation enabled gives USER_ACTIVATED, otherwise AUTO_ACTIVATED.
     */
    private static ActivationType activationTypeForCoupon(Coupon coupon) {
        if (coupon.isUserActivationEnabled()) {
            return ActivationType.USER_ACTIVATED;
        }
        return ActivationType.AUTO_ACTIVATED;
    }
    
    /**
     * Only the first couponPrio element counts: its value is parsed as a decimal int, so "5" gives
     * 5, while a null or non-integer value such as "high" is logged and gives null without looking
     * at later couponPrio elements. Null means no priority and is also returned when metadata is
     * null, empty or lacks the key.
     */
    private static Integer couponPrio(Coupon coupon) {
        MetaDataElements metaDataElements = coupon.getMetaDataElements();
        if (metaDataElements == null || metaDataElements.isEmpty()) {
            return null;
        }
    
        for (MetaDataElement element : coupon.getMetaDataElements()) {
            if ("couponPrio".equals(element.getKey())) {
                try {
                    return Integer.parseInt(element.getValue());
                }
                catch (NumberFormatException e) {
                    final String message = coupon.getTitle() + " coupon has prio metadata but value is no Integer:"
                            + " " + element.getValue();
                    LogUtil.logException(Converters.class, new IllegalArgumentException(message));
                    return null;
                }
            }
        }
        return null;
    }
    
    /**
     * A percent symbol with value 100.00 gives FREE, any other percent value gives PERCENTAGE, and
     * the euro symbol, taken as the symbol Java reports for the currency of Locale.GERMANY, gives
     * ABSOLUTE. Any other symbol, for example "$", is logged and yields UNKNOWN.
     */
    private static DiscountType discountTypeFor(
            final Currency currency, final BigDecimal couponValue) {

        final String currencySymbol = currency.getSymbol();
        if ("%".equals(currencySymbol) && couponValue.equals(PERCENT_100)) {
            return DiscountType.FREE;
        } else if ("%".equals(currencySymbol)) {
            return DiscountType.PERCENTAGE;
        } else if (java.util.Currency.getInstance(Locale.GERMANY)
                .getSymbol(Locale.GERMANY)
                .equals(currencySymbol)) {
            return DiscountType.ABSOLUTE;
        } else {
            LogUtil.logException(Converters.class,
                    new IllegalArgumentException("missing symbol type: " + currencySymbol));
        }
        return DiscountType.UNKNOWN;
    }

    //endregion

    static final Lists.Function<Receipt, de.raldetec.sdk.Receipt> RECEIPT =
            receipt -> {

                final int shopId = receipt.getId() == null ? 0 : receipt.getId();
                // A null logo image id becomes 0, the same default the shop mapping uses.
                final int shopLogoImageId =
                        receipt.getShopLogoImageId() == null ? 0 : receipt.getShopLogoImageId();

                // The sixth argument is always the literal 0; whether the receipt was paid with
                // the app is worked out by the SDK Receipt from the tender list.
                return new de.raldetec.sdk.Receipt(
                        receipt.getId(),
                        receipt.getDateAndTime(),
                        receipt.getShopName(),
                        shopId,
                        receipt.getSum(),
                        0,
                        de.raldetec.sdk.Receipt.isPayedWithApp(receipt.getReceiptTenders()),
                        shopLogoImageId);
            };

    /**
     * The service type is mapped to the SDK enum by constant name, so Enum.valueOf throws
     * IllegalArgumentException if the SDK enum has no constant of that name; a null type gives
     * UNKNOWN and a null receipt id gives 0.
     */
    static final Lists.Function<Transaction, UserPointTransaction> TRANSACTION =
            transaction ->
                    new UserPointTransaction(
                            transaction.getType() == null
                                    ? UserPointTransaction.Type.UNKNOWN
                                    : UserPointTransaction.Type.valueOf(transaction.getType().name()),
                            transaction.getDateTime(),
                            transaction.getTitle(),
                            transaction.getDescription(),
                            transaction.getReceiptId() == null ? 0 : transaction.getReceiptId(),
                            transaction.getPoints());

}
