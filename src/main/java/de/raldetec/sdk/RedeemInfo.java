/*
 * Pairs the nowId string with the date it stays valid until.
 */
package de.raldetec.sdk;

import java.util.Date;

public class RedeemInfo {
    public final String nowId;
    public final Date validUntil;

    public RedeemInfo(String nowId, Date validUntil) {
        this.nowId = nowId;
        this.validUntil = validUntil;
    }
}
