/*
 * Shop is an immutable value object for one store location. Its constructor is private, so the
 * nested Builder is the only way to make one. Builder either starts from the fields a shop needs
 * (id, name, coordinates, logo, payment type and services) or copies an existing Shop so that a
 * few fields can be changed. Its chained setters each return the same builder, and build() passes
 * every field to the constructor. Equality and hashing use only the id, so shops that differ only
 * in other fields are treated as the same shop in sets and maps.
 */
package de.raldetec.sdk;

import androidx.annotation.Nullable;

import de.raldetec.data.payment.PaymentType;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unused")
public final class Shop implements Serializable {

    /**
     * Which store brand a shop belongs to; Builder uses RALDETEC unless setBrand is called.
     */
    public enum Brand {
        RALDETEC,
        MARKTKAUF,
        NETTO
    }

    public static final String SERVICE_DETUSCHLAND_CARD = "DeutschlandCard";

    public final int id;

    public final String name;
        
    public final double lat;
    
    public final double lng;
    
    public final int logoImageId;

    public final String location;
        
    public final String address;
 
    public final String hours;

    public final String iln;

    public final boolean genuss;

    public final String www;

    public final String phone;

    public final String zip;

    public final String regionAlias;

    /**
     * Either null or a read-only view of the list handed to the constructor, so add or remove
     * calls on this field throw UnsupportedOperationException.
     */
    public final List<String> services;

    public final boolean favorite;

    /**
     * Float.NaN when the builder never received a distance; because NaN is never equal to itself,
     * test it with Float.isNaN rather than ==.
     */
    public final float distance;

    public final PaymentType paymentType;

    public static final String SERVICE_SEPARATOR = ",";

    public final Brand brand;

    private Shop(int id, String name, double lat, double lng, int logoImageId, String location, String address,
            String hours, boolean genuss, String www, String phone, String zip, String regionAlias,
            List<String> services, boolean favorite, float distance, PaymentType paymentType, String iln,
            Brand brand) {
        this.id = id;
        this.name = name;
        this.lat = lat;
        this.lng = lng;
        this.logoImageId = logoImageId;
        this.location = location;
        this.address = address;
        this.hours = hours;
        this.genuss = genuss;
        this.www = www;
        this.phone = phone;
        this.zip = zip;
        this.regionAlias = regionAlias;
        // Null is kept as null rather than becoming an empty list. unmodifiableList wraps without
        // copying, so later changes to the caller's list still show through this field.
        this.services = services != null?Collections.unmodifiableList(services):null;
        this.favorite = favorite;
        this.distance = distance;
        this.paymentType = paymentType;
        this.iln = iln;
        this.brand = brand;
    }

    /**
     * Collects field values and turns them into a Shop. Fields not given to the constructor or a
     * setter keep Java defaults (null, false, 0), except distance (NaN) and brand (RALDETEC).
     */
    public static class Builder {
        private int id;
        private String name;
        private String address;
        private String hours;
        private String iln;
        private String zip;
        private String regionAlias;
        private List<String> services;
        private boolean favorite;
        private float distance = Float.NaN;
        /**
         * Final and only set by the two constructors, with no setter, so a builder always keeps
         * the logo it started with.
         */
        private final int logoImageId;
        private String location;
        private double lng;
        private double lat;
        private boolean genuss;
        private String www;
        private String phone;
        private PaymentType paymentType;

        private Brand brand = Brand.RALDETEC;

        /**
         * Fields not in this parameter list start unset: location, address, hours, iln, www,
         * phone, zip and regionAlias are null, genuss and favorite are false.
         */
        public Builder(int id, String name, double lat, double lng, int logoImageId, PaymentType paymentType, List<String> services) {
            this.id = id;
            this.name = name;
            this.lat = lat;
            this.lng = lng;
            this.logoImageId = logoImageId;
            this.services = services;
            this.paymentType = paymentType;
        }

        /**
         * Copies every field, so build() with no changes gives a shop equal to the source. The
         * services list taken over here is the source's read-only view, and build() wraps it once
         * more.
         */
        public Builder(Shop shop) {
            this.id = shop.id;
            this.name = shop.name;
            this.lat = shop.lat;
            this.lng = shop.lng;
            this.logoImageId = shop.logoImageId;
            this.location = shop.location;
            this.hours = shop.hours;
            this.genuss = shop.genuss;
            this.address = shop.address;
            this.www = shop.www;
            this.phone = shop.phone;
            this.zip = shop.zip;
            this.regionAlias = shop.regionAlias;
            this.services = shop.services;
            this.favorite = shop.favorite;
            this.distance = shop.distance;
            this.paymentType = shop.paymentType;
            this.iln = shop.iln;
            this.brand = shop.brand;
        }

        public Builder id(int id) {
            this.id = id;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder location(String location) {
            this.location = location;
            return this;
        }

        public Builder hours(String hours) {
            this.hours = hours;
            return this;
        }

        public Builder setIln(@Nullable String iln) {
            this.iln = iln;
            return this;
        }


        public Builder genuss(boolean genuss) {
            this.genuss = genuss;
            return this;
        }

        public Builder address(String address) {
            this.address = address;
            return this;
        }

        public Builder www(String www) {
            this.www = www;
            return this;
        }

        public Builder phone(String phone) {
            this.phone = phone;
            return this;
        }

        public Builder zip(String zip) {
            this.zip = zip;
            return this;
        }

        public Builder regionAlias(String regionAlias) {
            this.regionAlias = regionAlias;
            return this;
        }


        /**
         * The list is kept by reference, not copied, until build() wraps it.
         */
        public Builder services(List<String> services) {
            this.services = services;
            return this;
        }

        public Builder setFavorite(boolean favorite) {
            this.favorite = favorite;
            return this;
        }

        /**
         * Pass Float.NaN to go back to the "no distance" state that a fresh builder starts with.
         */
        public Builder setDistance(float distance) {
            this.distance = distance;
            return this;
        }

        public Builder setPaymentType(PaymentType paymentType) {
            this.paymentType = paymentType;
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

        public Builder setBrand(Brand brand) {
            this.brand = brand;
            return this;
        }

        /**
         * Nothing is validated, so null names or services pass straight through. The builder stays
         * usable, and each call creates a new Shop from its current values.
         */
        public Shop build() {
            return new Shop(id, name, lat, lng, logoImageId, location, address, hours, genuss, www,
                    phone, zip, regionAlias, services, favorite, distance, paymentType, iln, brand);
        }
    }

    /**
     * Only id is compared. For example, two shops with id 7 but different names or favorite flags
     * are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Shop shop = (Shop) o;

        return id == shop.id;
    }

    /**
     * Uses the id itself, which matches equals: equal ids always give equal hash codes.
     */
    @Override
    public int hashCode() {
        return id;
    }

    /**
     * Lists every field, including distance and favorite, which equals ignores. Null strings
     * appear as 'null' inside the quotes.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("Shop{");
        sb.append("id=").append(id);
        sb.append(", name='").append(name).append('\'');
        sb.append(", lat=").append(lat);
        sb.append(", lng=").append(lng);
        sb.append(", logoImageId=").append(logoImageId);
        sb.append(", location='").append(location).append('\'');
        sb.append(", hours='").append(hours).append('\'');
        sb.append(", genuss=").append(genuss);
        sb.append(", address='").append(address).append('\'');
        sb.append(", www='").append(www).append('\'');
        sb.append(", phone='").append(phone).append('\'');
        sb.append(", zip='").append(zip).append('\'');
        sb.append(", regionAlias='").append(regionAlias).append('\'');
        sb.append(", services=").append(services);
        sb.append(", paymentType=").append(paymentType);
        sb.append(", iln='").append(iln).append('\'');
        sb.append(", brand=").append(brand);
        sb.append(", distance=").append(distance);
        sb.append(", favorite=").append(favorite);
        sb.append('}');
        return sb.toString();
    }
}
