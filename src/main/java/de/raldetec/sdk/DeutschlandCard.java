/*
 * Holds a card id and a point count; the no-argument constructor gives zero for both.
 */
package de.raldetec.sdk;

public class DeutschlandCard {
    public static final int DEUTSCHLAND_CARD_ID = 10000;

    public final int id;
    public final int points;

    public DeutschlandCard(int id, int points) {
        this.id = id;
        this.points = points;
    }

    public DeutschlandCard() {
        id = 0;
        points = 0;
    }
}
