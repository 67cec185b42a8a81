package de.raldetec.database.entity;

import androidx.annotation.StringRes;

import de.raldetec.core.R;
import de.raldetec.data.payment.PaymentType;
import de.raldetec.database.DatabaseObject;
import de.raldetec.sdk.Shop;

import java.util.ArrayList;
import java.util.List;

/**
 * Shop row keyed by shop id plus Type, so the same shop can be stored once per list type. Every
 * field but shopId is final.
 */
public final class DbShop extends DatabaseObject<DbShop> {

  public final static int NOT_INITIALIZED_SHOP_ID = -1;
  public final PaymentType paymentType;
  public int shopId;
  public final String name;
  public final String iln;
  public final Type type;
  public final double lat;
  public final double lng;
  public final int logoImageId;
  public final String location;
  public final String hours;
  public final boolean isGenussParticipant;
  public final String address;
  public final String www;
  public final String phone;
  public final String zip;
  public final String regionAlias;
  public final boolean isActive;
  public final List<String> services;
  private static final String SERVICE_DEUTSCHLAND_CARD = "DeutschlandCard";

  /**
   * Placeholder with id -1, DEFAULT type and an empty name.
   */
  public static DbShop NoActiveShop() {
    return new Builder(NOT_INITIALIZED_SHOP_ID, Type.DEFAULT, "").build();
  }

  private DbShop(long rowId, String name, Type type, double lat, double lng, int logoImageId, String location, String hours, boolean isGenussParticipant, String address, String www, String phone, String zip, String regionalAlias, List<String> services, boolean isActive, PaymentType paymentType, String iln) {
    super(rowId);

    // shopId is the row id cast to int; values beyond int range wrap.
    this.shopId = (int) rowId;
    this.name = name;
    this.type = type;
    this.lat = lat;
    this.lng = lng;
    this.logoImageId = logoImageId;
    this.location = location;
    this.hours = hours;
    this.isGenussParticipant = isGenussParticipant;
    this.address = address;
    this.www = www;
    this.phone = phone;
    this.zip = zip;
    this.regionAlias = regionalAlias;
    // A null list becomes an empty list; a given list is kept without copying.
    this.services = services == null ? new ArrayList<String>(0) : services;
    this.isActive = isActive;
    this.paymentType = paymentType;
    this.iln = iln;
  }

  /**
   * Only the favorite flag comes from type; www, zip, isActive and iln are not passed on.
   */
  public Shop toShop() {
    return new Shop.Builder(this.shopId, this.name, this.lat, this.lng, this.logoImageId, this.paymentType, this.services)
        .genuss(this.isGenussParticipant)
        .regionAlias(this.regionAlias)
        .hours(this.hours)
        .location(this.location)
        .address(this.address)
        .phone(this.phone)
        .setFavorite(this.type == Type.FAVORITE)
        .build();
  }

  @Override
  public String[] getIdArgs() {
    // Must match the number and order of the placeholders in the table's id query, e.g. { "5",
    // "FAVORITE" }.
    return new String[] { String.valueOf(shopId), type.name() };
  }

  private boolean hasDeutschlandCard() {
    return services != null && services.contains(SERVICE_DEUTSCHLAND_CARD);
  }

  /**
   * Compares content only: id, shopId, paymentType and iln play no part. name must be non-null.
   */
  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    DbShop dbShop = (DbShop) o;

    // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0, which matches
    // the doubleToLongBits hashing.
    if (Double.compare(dbShop.lat, lat) != 0) return false;
    if (Double.compare(dbShop.lng, lng) != 0) return false;
    if (logoImageId != dbShop.logoImageId) return false;
    if (isGenussParticipant != dbShop.isGenussParticipant) return false;
    if (isActive != dbShop.isActive) return false;
    if (!name.equals(dbShop.name)) return false;
    if (type != dbShop.type) return false;
    if (location != null ? !location.equals(dbShop.location) : dbShop.location != null) return false;
    if (hours != null ? !hours.equals(dbShop.hours) : dbShop.hours != null) return false;
    if (address != null ? !address.equals(dbShop.address) : dbShop.address != null) return false;
    if (www != null ? !www.equals(dbShop.www) : dbShop.www != null) return false;
    if (phone != null ? !phone.equals(dbShop.phone) : dbShop.phone != null) return false;
    if (zip != null ? !zip.equals(dbShop.zip) : dbShop.zip != null) return false;
    if (regionAlias != null ? !regionAlias.equals(dbShop.regionAlias) : dbShop.regionAlias != null)
      return false;
    return services != null ? services.equals(dbShop.services) : dbShop.services == null;
  }

  @Override public int hashCode() {
    int result;
    long temp;
    // Hashes the same fields as equals, so equal shops get equal hashes; name and type must be
    // non-null.
    result = name.hashCode();
    result = 31 * result + type.hashCode();
    temp = Double.doubleToLongBits(lat);
    // Folds the 64 bits into 32 the same way Double.hashCode does.
    result = 31 * result + (int) (temp ^ (temp >>> 32));
    temp = Double.doubleToLongBits(lng);
    result = 31 * result + (int) (temp ^ (temp >>> 32));
    result = 31 * result + logoImageId;
    result = 31 * result + (location != null ? location.hashCode() : 0);
    result = 31 * result + (hours != null ? hours.hashCode() : 0);
    result = 31 * result + (isGenussParticipant ? 1 : 0);
    result = 31 * result + (address != null ? address.hashCode() : 0);
    result = 31 * result + (www != null ? www.hashCode() : 0);
    result = 31 * result + (phone != null ? phone.hashCode() : 0);
    result = 31 * result + (zip != null ? zip.hashCode() : 0);
    result = 31 * result + (regionAlias != null ? regionAlias.hashCode() : 0);
    result = 31 * result + (services != null ? services.hashCode() : 0);
    result = 31 * result + (isActive ? 1 : 0);
    return result;
  }

  /**
   * Mutable builder with public fields; build copies the current values into a new DbShop.
   */
  public static final class Builder {

    public long id;
    private String iln;
    public String name;
    public Type type;
    public double lat = 0;
    public double lng = 0;
    int logoImageId = 0;
    public String location;
    public String hours;
    boolean isGenussParticipant;
    public String address;
    public String www;
    public String phone;
    public String zip;
    public String regionAlias;
    public List<String> services;
    public boolean isActive;
    /**
     * Defaults to NONE, so a built shop never holds a null payment type unless one is set.
     */
    private PaymentType paymentType = PaymentType.NONE;

    /**
     * All other fields keep their defaults: 0 for coordinates and logo, false for flags, null for
     * strings and services.
     */
    public Builder(long id, Type shoptype, String name) {
      this.id = id;
      this.type = shoptype;
      this.name = name;
    }

    /**
     * Copies every field; the services list is shared, not copied.
     */
    public Builder(DbShop shop) {
      id = shop.getId();
      name = shop.name;
      type = shop.type;
      lat = shop.lat;
      lng = shop.lng;
      logoImageId = shop.logoImageId;
      location = shop.location;
      hours = shop.hours;
      isGenussParticipant = shop.isGenussParticipant;
      address = shop.address;
      www = shop.www;
      phone = shop.phone;
      zip = shop.zip;
      regionAlias = shop.regionAlias;
      services = shop.services;
      isActive = shop.isActive;
      paymentType = shop.paymentType;
      iln = shop.iln;
    }

    public Builder(Shop shop, Type shopType, boolean isActive) {
      id = shop.id;
      name = shop.name;
      type = shopType;
      lat = shop.lat;
      lng = shop.lng;
      logoImageId = shop.logoImageId;
      location = shop.location;
      hours = shop.hours;
      isGenussParticipant = shop.genuss;
      address = shop.address;
      www = shop.www;
      phone = shop.phone;
      zip = shop.zip;
      regionAlias = shop.regionAlias;
      services = shop.services;
      this.isActive = isActive;
      paymentType = shop.paymentType;
      iln = shop.iln;
    }

    public Builder setType(Type type) {
      this.type = type;
      return this;
    }


    public Builder setLat(double lat) {
      this.lat = lat;
      return this;
    }

    public Builder setLng(double lng) {
      this.lng = lng;
      return this;
    }

    public Builder setLogoImageId(int logoImageId) {
      this.logoImageId = logoImageId;
      return this;
    }

    public Builder setLocation(String location) {
      this.location = location;
      return this;
    }

    public Builder setHours(String hours) {
      this.hours = hours;
      return this;
    }

    public Builder setGenussParticipant(boolean
        isGenussParticipant) {
      this.isGenussParticipant = isGenussParticipant;
      return this;
    }

    public Builder setAddress(String address) {
      this.address = address;
      return this;
    }

    public Builder setWww(String www) {
      this.www = www;
      return this;
    }

    public Builder setPhone(String phone) {
      this.phone = phone;
      return this;
    }

    public Builder setZip(String zip) {
      this.zip = zip;
      return this;
    }

    public Builder setRegionAlias(String regionAlias) {
      this.regionAlias = regionAlias;
      return this;
    }

    public Builder setServices(List<String> services) {
      this.services = services;
      return this;
    }

    public Builder setActive(boolean active) {
      isActive = active;
      return this;
    }

    public Builder setPaymentType(PaymentType paymentType) {
      this.paymentType = paymentType;
      return this;
    }

    public Builder setIln(String iln) {
      this.iln = iln;
      return this;
    }

    public DbShop build() {
      return new DbShop(
          id,
          name,
          type,
          lat,
          lng,
          logoImageId,
          location,
          hours,
          isGenussParticipant,
          address,
          www,
          phone,
          zip,
          regionAlias,
          services,
          isActive,
          paymentType,
          iln
      );
    }
  }

  /**
   * Shop list sections; sortIndex runs 0 to 3 in display order.
   */
  public enum Type {
    NEAREST(0, R.string.Overview_Shops_Header_Nearest),
    FAVORITE(1, R.string.Overview_Shops_Header_Favorite),
    RECENT(2, R.string.Overview_Shops_Header_LastVisited),
    /**
     * -1 is no string resource, so DEFAULT has no title to resolve.
     */
    DEFAULT(3, -1);

    @StringRes
    final int titleId;

    private final int sortIndex;

    Type(int sortIndex, @StringRes int titleId) {
      this.sortIndex = sortIndex;
      this.titleId = titleId;
    }

    public int getSortIndex() {
      return sortIndex;
    }

    public boolean isFavorite() {
      return this == FAVORITE;
    }

    public boolean isNearest() {
      return this == NEAREST;
    }

    public boolean isRecent() {
      return this == RECENT;
    }
  }
}
