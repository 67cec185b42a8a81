/*
 * Holds one offer as a value object that compares by its fields and can travel between Android
 * components inside a Parcel. Offer nests three Parcelable types, Price, Images and Category, and
 * embeds each in its own parcel layout through writeParcelable and readParcelable. Most setters
 * return the instance so calls can be chained in tests, and getDescription derives one display
 * string from the descriptions list. The parcel constructor must read fields in exactly the order
 * writeToParcel writes them, with a missing date carried as -1.
 */
package de.raldetec.sdk;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class Offer implements Parcelable {
    private int id;
    private String titleApp;
    private Price price;
    private Date validTill;
    private int discountInPercentage;
    private Images images;
    private Category category;
    private String basicPrice;
    private String baseUnit;
    private String additionalTextApp;
    /**
     * Starts as an empty list, so getDescription on a new Offer returns an empty string;
     * setDescriptions can replace it with any list, including null, which getDescription also
     * treats as empty.
     */
    private List<String> descriptions = new ArrayList<>(0);
    private Date validFrom;

    public int getId() {
        return id;
    }

    public String getTitleApp() {
        return titleApp;
    }

    public Price getPrice() {
        return price;
    }

    public Date getValidTill() {
        return validTill;
    }

    public int getDiscountInPercentage() {
        return discountInPercentage;
    }

    public Images getImages() {
        return images;
    }

    public Category getCategory() {
        return category;
    }

    public String getBasicPrice() {
        return basicPrice;
    }

    public String getBaseUnit() {
        return baseUnit;
    }

    public String getAdditionalTextApp() {
        return additionalTextApp;
    }

    /**
     * Joins the descriptions into one comma separated string.
     *
     * @return The joined descriptions. If the first description equals the title, it is left out.
     */
    public String getDescription() {
        // Every kept entry is followed by ", ", and the final return strips the last separator.
        StringBuilder descriptionBuilder = new StringBuilder();
        if (descriptions != null && !descriptions.isEmpty()) {
            // Do not print the descriptions.get(0) if its equal with titleApp
            int i = TextUtils.equals(descriptions.get(0).replaceAll("\u00A0", "").trim(), titleApp) ? 1 : 0;
            for (; i < descriptions.size(); i++) {
                // Remove non-breaking spaces and trim the remaining blanks.
                descriptionBuilder.append(descriptions.get(i).replaceAll("\u00A0", "").trim());
                // An entry that cleans to an empty string still adds a separator, so with a
                // non-empty title ["", "x"] gives ", x".
                descriptionBuilder.append(", ");
            }
        }

        // Drops the two characters of the last ", "; the length check keeps the result "" when
        // nothing was appended, such as when the only entry matched the title, where substring(0,
        // -2) would throw.
        return descriptionBuilder.length() == 0 ? "" : descriptionBuilder.substring(0, descriptionBuilder.length() - 2);
    }

    @VisibleForTesting
    public Offer setDescriptions(List<String> descriptions) {
        // Stores the caller's list reference, so later changes to that list show up in
        // getDescription, equals and the parcel.
        this.descriptions = descriptions;
        return this;
    }

    @VisibleForTesting
    public Offer setId(int id) {
        this.id = id;
        return this;
    }

    @VisibleForTesting
    public Offer setTitleApp(String titleApp) {
        this.titleApp = titleApp;
        return this;
    }

    @VisibleForTesting
    public Offer setPrice(Price price) {
        this.price = price;
        return this;
    }

    /**
     * Not limited to tests: OfferList.getOffers calls this and setValidFrom to copy the list's
     * validity range onto each offer.
     */
    public Offer setValidTill(Date validTill) {
        this.validTill = validTill;
        return this;
    }

    @VisibleForTesting
    public Offer setDiscountInPercentage(int discountInPercentage) {
        this.discountInPercentage = discountInPercentage;
        return this;
    }

    @VisibleForTesting
    public Offer setImages(Images images) {
        this.images = images;
        return this;
    }

    @VisibleForTesting
    public Offer setCategory(Category category) {
        this.category = category;
        return this;
    }

    @VisibleForTesting
    public Offer setBasicPrice(String basicPrice) {
        this.basicPrice = basicPrice;
        return this;
    }

    @VisibleForTesting
    public Offer setBaseUnit(String baseUnit) {
        this.baseUnit = baseUnit;
        return this;
    }

    public Date getValidFrom() {
        return validFrom;
    }

    /**
     * Returns void, unlike the other setters, so it cannot be chained.
     */
    public void setValidFrom(Date validFrom) {
        this.validFrom = validFrom;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Offer offer = (Offer) o;
        // Compares all twelve fields, ints by value and the rest through Objects.equals, so two
        // null fields count as equal.
        return id == offer.id && discountInPercentage == offer.discountInPercentage && Objects.equals(titleApp, offer.titleApp) && Objects.equals(price, offer.price) && Objects.equals(images, offer.images) && Objects.equals(category, offer.category) && Objects.equals(basicPrice, offer.basicPrice) && Objects.equals(baseUnit, offer.baseUnit) && Objects.equals(descriptions, offer.descriptions) && Objects.equals(additionalTextApp, offer.additionalTextApp) && Objects.equals(validTill, offer.validTill) && Objects.equals(validFrom, offer.validFrom);
    }

    @Override
    public int hashCode() {
        // Hashes the same twelve fields equals compares; a field added to one must be added to the
        // other, or equal offers could hash differently.
        return Objects.hash(id, titleApp, discountInPercentage, price, images, category, basicPrice, baseUnit, descriptions, additionalTextApp, validTill, validFrom);
    }

    /**
     * Amount, currency and a format string for an offer price, parcelled as a double followed by
     * two strings.
     */
    public static class Price implements Parcelable {

        private double value;
        private String currency;
        private String format;

        /**
         * Reads value, currency and format in the order writeToParcel writes them.
         */
        protected Price(Parcel in) {
            value = in.readDouble();
            currency = in.readString();
            format = in.readString();
        }

        /**
         * Android looks up this static CREATOR when the Offer parcel constructor calls
         * readParcelable for a Price.
         */
        public static final Creator<Price> CREATOR = new Creator<Price>() {
            @Override
            public Price createFromParcel(Parcel in) {
                return new Price(in);
            }

            @Override
            public Price[] newArray(int size) {
                return new Price[size];
            }
        };

        public Price() {
        }

        public double getValue() {
            return value;
        }

        public String getCurrency() {
            return currency;
        }

        public String getFormat() {
            return format;
        }

        @VisibleForTesting
        public Price setValue(double v) {
            this.value = v;
            return this;
        }

        @VisibleForTesting
        public Price setCurrency(String currency) {
            this.currency = currency;
            return this;
        }

        @VisibleForTesting
        public Price setFormat(String format) {
            this.format = format;
            return this;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            dest.writeDouble(value);
            dest.writeString(currency);
            dest.writeString(format);
        }
    }

    /**
     * Carries the single string appUrl and parcels only that field.
     */
    public static class Images implements Parcelable {
        private String appUrl;

        protected Images(Parcel in) {
            appUrl = in.readString();
        }

        public Images() {
        }

        public String getAppUrl() {
            return appUrl;
        }

        @VisibleForTesting
        public Images setAppUrl(String appUrl) {
            this.appUrl = appUrl;
            return this;
        }

        public static final Creator<Images> CREATOR = new Creator<Images>() {
            @Override
            public Images createFromParcel(Parcel in) {
                return new Images(in);
            }

            @Override
            public Images[] newArray(int size) {
                return new Images[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            dest.writeString(appUrl);
        }
    }

    public static class Category implements Parcelable {
        private int id;
        private String name;

        protected Category(Parcel in) {
            id = in.readInt();
            name = in.readString();
        }

        public Category() {
        }

        /**
         * Lets callers build a Category directly, since it has no setters, unlike Price and
         * Images.
         */
        public Category(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public static final Creator<Category> CREATOR = new Creator<Category>() {
            @Override
            public Category createFromParcel(Parcel in) {
                return new Category(in);
            }

            @Override
            public Category[] newArray(int size) {
                return new Category[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(name);
        }
    }

    /**
     * Reads id, title, discount, the three nested objects, basic price, unit, descriptions,
     * additional text and the two dates, mirroring writeToParcel; any change to either sequence
     * must be made in both, or every later field reads the wrong bytes.
     */
    protected Offer(Parcel in) {
        id = in.readInt();
        titleApp = in.readString();
        discountInPercentage = in.readInt();
        // Each nested class's own class loader lets readParcelable find its CREATOR; a null
        // written by writeParcelable comes back as null.
        price = in.readParcelable(Price.class.getClassLoader());
        images = in.readParcelable(Images.class.getClassLoader());
        category = in.readParcelable(Category.class.getClassLoader());
        basicPrice = in.readString();
        baseUnit = in.readString();
        descriptions = in.createStringArrayList();
        additionalTextApp = in.readString();
        long timestamp = in.readLong();
        // -1 stands for a missing date, so a Date at exactly -1 ms, one millisecond before the
        // epoch, also comes back as null.
        validTill = timestamp == -1 ? null : new Date(timestamp);
        timestamp = in.readLong();
        validFrom = timestamp == -1 ? null : new Date(timestamp);
    }

    public Offer() {
    }

    public static final Creator<Offer> CREATOR = new Creator<Offer>() {
        @Override
        public Offer createFromParcel(Parcel in) {
            return new Offer(in);
        }

        @Override
        public Offer[] newArray(int size) {
            return new Offer[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(titleApp);
        dest.writeInt(discountInPercentage);
        // Writes the nested class name before its fields, so readParcelable can rebuild the right
        // type.
        dest.writeParcelable(price, flags);
        dest.writeParcelable(images, flags);
        dest.writeParcelable(category, flags);
        dest.writeString(basicPrice);
        dest.writeString(baseUnit);
        dest.writeStringList(descriptions);
        dest.writeString(additionalTextApp);
        // Dates travel as epoch milliseconds, with -1 for null, and the parcel constructor reads
        // them back the same way.
        dest.writeLong(validTill != null ? validTill.getTime() : -1);
        dest.writeLong(validFrom != null ? validFrom.getTime() : -1);
    }
}
