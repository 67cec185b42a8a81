package de.raldetec.database.entity;

import androidx.annotation.Nullable;

import de.raldetec.database.DatabaseObject;
import de.raldetec.sdk.User;

import java.util.Date;

/**
 * User row with its shop list attached; shops take part in equals and hashCode.
 */
public class DbUser extends DatabaseObject<DbUser> {

  public ShopList shops = new ShopList();
  public final int points;
  public final int dcPoints;
  public final User.Status status;
  public final int cardId;
  public final int dcCardId;
  @Nullable
  public final Date statusExpires;

  private DbUser(long id, int points, int dcPoints, User.Status status, int cardId, int dcCardId, @Nullable Date statusExpires, ShopList shops) {
    super(id);
    this.points = points;
    this.dcPoints = dcPoints;
    this.status = status;
    this.cardId = cardId;
    this.dcCardId = dcCardId;
    this.statusExpires = statusExpires;
    this.shops = shops;
  }

  /**
   * Compares every stored field except the id and the shops.
   */
  public boolean equalsIgnoreShops(DbUser dbUser) {
    if (this == dbUser) return true;
    if (dbUser == null || getClass() != dbUser.getClass()) return false;

    if (points != dbUser.points) return false;
    if (dcPoints != dbUser.dcPoints) return false;
    if (cardId != dbUser.cardId) return false;
    if (dcCardId != dbUser.dcCardId) return false;
    return (statusExpires != null
        ? statusExpires.equals(dbUser.statusExpires)
        : dbUser.statusExpires == null)
        && status == dbUser.status;
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    DbUser dbUser = (DbUser) o;

    return equalsIgnoreShops(dbUser)
        && shops.equals(dbUser.shops);
  }

  /**
   * Leaves out id and statusExpires. Equal users still hash alike because these fields are a
   * subset of equals; status must be non-null.
   */
  @Override public int hashCode() {
    int result;
    result = points;
    result = 31 * result + dcPoints;
    result = 31 * result + status.hashCode();
    result = 31 * result + cardId;
    result = 31 * result + dcCardId;
    result = 31 * result + shops.hashCode();
    return result;
  }

  /**
   * null becomes an empty list, so this setter never leaves shops null.
   */
  public DbUser setShops(ShopList shops) {
    if (shops == null)
      this.shops = new ShopList();
    else
      this.shops = shops;

    return this;
  }

  public boolean hasDeutschlandCardActivated() {
    // A card id above 0 means activated; 0 is the builder default.
    return dcCardId > 0;
  }

  public User toUser() {
    return new User(
        status,
        points,
        statusExpires
    );
  }

  public static final class Builder {

    public long id;
    public int points;
    public User.Status status;
    public int cardId;
    public int dcCardId;
    public int dcPoints;
    @Nullable
    public Date statusExpires;
    private ShopList shopList = new ShopList();

    /**
     * The defaults are overwritten at once from user; the shop list is not copied and starts
     * empty.
     */
    public Builder(DbUser user) {
      // defaults
      this.id = 1L;
      this.points = 0;
      this.cardId = 0;
      this.dcPoints = 0;
      this.dcCardId = 0;

      id = user.getId();
      points = user.points;
      status = user.status;
      cardId = user.cardId;
      dcCardId = user.dcCardId;
      dcPoints = user.dcPoints;
      statusExpires = user.statusExpires;
    }

    /**
     * id stays 1 and the card ids and dcPoints stay 0; only points, status and expiry come from
     * User.
     */
    public Builder(User user) {
      // defaults
      this.id = 1L;
      this.points = 0;
      this.cardId = 0;
      this.dcPoints = 0;
      this.dcCardId = 0;

      points = user.points;
      status = user.status;
      statusExpires = user.statusExpires;
    }

    /**
     * Starts from id 1 with zero points and card ids, a null expiry and an empty shop list.
     */
    public Builder(User.Status status) {
      // defaults
      this.id = 1L;
      this.points = 0;
      this.cardId = 0;
      this.dcPoints = 0;
      this.dcCardId = 0;

      this.status = status;
    }

    /**
     * Takes an int, widened to the long id.
     */
    public Builder setId(int id) {
      this.id = id;
      return this;
    }

    public Builder setPoints(int points) {
      this.points = points;
      return this;
    }

    public Builder setDcPoints(int dcPoints) {
      this.dcPoints = dcPoints;
      return this;
    }

    public Builder setCardId(int cardId) {
      this.cardId = cardId;
      return this;
    }

    public Builder setDcCardId(int dcCardId) {
      this.dcCardId = dcCardId;
      return this;
    }

    public Builder setStatusExpires(@Nullable Date statusExpires) {
      this.statusExpires = statusExpires;
      return this;
    }

    public Builder setStatus(User.Status status) {
      this.status = status;
      return this;
    }

    public Builder dcCardAndPoints(int dcCardId, int dcPoints) {
      this.dcCardId = dcCardId;
      this.dcPoints = dcPoints;

      return this;
    }

    public Builder setShopList(ShopList value) {
      shopList = value;
      return this;
    }

    public DbUser build() {
      return new DbUser(
          id,
          points,
          dcPoints,
          status,
          cardId,
          dcCardId,
          statusExpires,
          shopList
          );
    }
  }
}
