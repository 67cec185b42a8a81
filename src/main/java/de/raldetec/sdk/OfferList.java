/*
 * Holds one page of offers with its paging counters and a validity range, kept as raw strings,
 * that applies to every offer in the list. The copy constructor puts the same Offer objects into a
 * new list, so both lists share them.
 */
package de.raldetec.sdk;

import androidx.annotation.VisibleForTesting;

import java.util.ArrayList;
import java.util.List;

public class OfferList {
    private final List<Offer> offers = new ArrayList<>(0);
    public final int totalCount;
    public final int offset;
    public final int limit;
    public static final int OFFER_LIMIT = 10;
    public String validTill;
    public String validFrom;

    @VisibleForTesting
    public OfferList(int totalCount, int offset) {
        this.totalCount = totalCount;
        this.offset = offset;
        this.limit = OFFER_LIMIT;
    }

    public OfferList(OfferList offerList) {
        this.offers.addAll(offerList.offers);
        this.totalCount = offerList.totalCount;
        this.offset = offerList.offset;
        this.limit = offerList.limit;

        this.validTill = offerList.validTill;
        this.validFrom = offerList.validFrom;
    }

    public OfferList() {
        this(0, 0);
    }

    public List<Offer> getOffers() {
        // Each call re-parses both strings with RaldetecApiUtil.parseRaldetecApiDate and
        // overwrites every offer's dates, replacing any that were set on the offers directly.
        for (Offer offer:this.offers) {
            offer.setValidFrom( RaldetecApiUtil.parseRaldetecApiDate(this.validFrom));
            offer.setValidTill( RaldetecApiUtil.parseRaldetecApiDate(this.validTill));
        }
        return offers;
    }

    public boolean hasMoreElements() {
        return totalCount > offers.size();
    }
    public int getNextOffset() {
        // Counts full pages loaded by integer division: 25 offers give 2.
        return  offers.size() / OFFER_LIMIT;
    }
}
