/*
 * Immutable snapshot of a user's shop id, points, card id, status and a second dc-prefixed card id
 * with its own points. The constructor is private, so instances come only from the nested Builder,
 * whose setters return the builder for chaining before build() copies the current values.
 */
package de.raldetec.app.data;

import de.raldetec.sdk.User;

public final class LocalUser {
        public final int shopId;
        public final int points;
        public final int dcPoints;
        public final int cardId;
        public final int dcCardId;
        public final User.Status status;

        private LocalUser (int shopId, int points, int dcPoints, User.Status status, int cardId, int dcCardId) {
                this.shopId = shopId;
                this.points = points;
                this.dcPoints = dcPoints;
                this.status = status;
                this.cardId = cardId;
                this.dcCardId = dcCardId;
        }

        @Override
        public boolean equals (Object o) {
                if (this == o) return true;
                if (o == null || getClass() != o.getClass()) return false;

                LocalUser localUser = (LocalUser) o;

                if (shopId != localUser.shopId) return false;
                if (points != localUser.points) return false;
                if (dcPoints != localUser.dcPoints) return false;
                if (cardId != localUser.cardId) return false;
                if (dcCardId != localUser.dcCardId) return false;
                // status is compared by identity with ==, not through equals().
                return status == localUser.status;
        }

        /**
         * Mixes the same six fields that equals checks, so equal users hash alike; a null status
         * contributes 0.
         */
        @Override
        public int hashCode () {
                int result = shopId;
                result = 31 * result + points;
                result = 31 * result + dcPoints;
                result = 31 * result + (status != null ? status.hashCode() : 0);
                result = 31 * result + cardId;
                result = 31 * result + dcCardId;
                return result;
        }

        public static final class Builder {
                /**
                 * Every numeric field starts at 0, dcCardId by Java's default, and status at null,
                 * so build() with no setter calls gives a user with all zeros and no status.
                 */
                private int shopId = 0;
                private int points = 0;
                private int dcPoints = 0;
                private int cardId = 0;
                private int dcCardId;
                private User.Status status;

                public Builder shopId (int shopId) {
                        this.shopId = shopId;
                        return this;
                }

                public Builder points (int points) {
                        this.points = points;
                        return this;
                }

                public Builder status (User.Status status) {
                        this.status = status;
                        return this;
                }

                public Builder cardId (int cardId) {
                        this.cardId = cardId;
                        return this;
                }

                /**
                 * Sets both dc values together; whichever of this and noDeutschlandCard() runs
                 * last decides them, e.g. dcCardAndPoints(5, 100) then noDeutschlandCard() yields
                 * 0 and 0.
                 */
                public Builder dcCardAndPoints (int dcCardId, int dcPoints) {
                        this.dcCardId = dcCardId;
                        this.dcPoints = dcPoints;
                        return this;
                }

                public Builder noDeutschlandCard () {
                        this.dcCardId = 0;
                        this.dcPoints = 0;
                        return this;
                }

                /**
                 * Each call makes a new LocalUser from the current builder state, so one builder
                 * can produce several instances that reflect later setter calls.
                 */
                public LocalUser build () {
                        return new LocalUser(shopId, points, dcPoints, status, cardId, dcCardId);
                }

        }
}
