/*
 * Read-only contract shared by all coupon kinds (vouchers, discounts, promotions). Callers get
 * currency, value and its unit, origin, texts, id and validity window without knowing the concrete
 * class, and implementations must also be Parcelable.
 */
package com.dratarel.wsmodule.models;

import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Interface Ã¼ber das man auf alle Coupons zugreifen kann (Gutscheine, Rabatte, Aktionen...) 
 *
 */
public interface ICoupon extends Parcelable
{
	public abstract Currency getCurrency();
	public abstract com.dratarel.wsmodule.models.loyaltyservice.ValueUnit getValueUnit();
	public abstract CouponOrigin getCouponOrigin();
	public abstract BigDecimal getValue();
	public abstract String getTitle();
	public abstract String getId();
	public abstract String getHeadline();
	public abstract String getLongDescription();
	public abstract Date getValidFrom();
	public abstract Date getValidTill();
}
