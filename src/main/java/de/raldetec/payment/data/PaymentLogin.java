/*
 * Holds an immutable validity flag, retry count and optional redeem code and ttl date, and moves
 * them through an Android Parcel so they can cross component boundaries.
 */
package de.raldetec.payment.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.util.Date;

public class PaymentLogin implements Parcelable {
  public final boolean valid;
  public final int retries;
  public final String redeemCode;
  public final Date ttl;

  /**
   * Leaves redeemCode and ttl null.
   */
  public PaymentLogin(boolean valid, int retries) {
    this(valid, retries, null, null);
  }

  public PaymentLogin(boolean valid, int retries, @Nullable String redeemCode, @Nullable Date ttl) {
    this.valid = valid;
    this.retries = retries;
    this.redeemCode = redeemCode;
    this.ttl = ttl;
  }

  public static final Creator<PaymentLogin> CREATOR = new Creator<PaymentLogin>() {
    @Override
    public PaymentLogin createFromParcel(Parcel source) {
      return new PaymentLogin(source);
    }

    @Override
    public PaymentLogin[] newArray(int size) {
      return new PaymentLogin[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeByte((byte) (valid ? 1 : 0));
    dest.writeInt(retries);
    dest.writeString(this.redeemCode);
    dest.writeLong(this.ttl != null ? this.ttl.getTime() : -1);
  }

  protected PaymentLogin(Parcel in) {
    this.valid = in.readByte() != 0;
    this.retries = in.readInt();
    this.redeemCode = in.readString();
    long tmpTtl = in.readLong();
    // Reads -1 back as a null ttl and any other value as a Date.
    this.ttl = tmpTtl == -1 ? null : new Date(tmpTtl);
  }
}
