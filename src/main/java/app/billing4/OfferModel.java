/*
 * Immutable offer holding an id and a raw list of Price entries; selectedPrice is fixed at
 * construction to the first price with a positive amount. equals and hashCode use only id and
 * prices, so selectedPrice plays no part in equality.
 */
package app.billing4;

import java.util.ArrayList;
import java.util.NoSuchElementException;

public final class OfferModel {

    public final String id;
    public final ArrayList prices;
    public final Price selectedPrice;

    /**
     * @throws NoSuchElementException if no price in {@code prices} has a positive amount
     */
    public OfferModel(String id, ArrayList prices) {
        this.id = id;
        this.prices = prices;
        // Scans in list order, so with amounts 0, 5, 9 the 5 is chosen; an empty list also ends in
        // the throw below.
        for (Object next : prices) {
            if (((Price) next).amount > 0) {
                this.selectedPrice = (Price) next;
                return;
            }
        }
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof OfferModel) {
            OfferModel offerModel = (OfferModel) other;
            return this.id.equals(offerModel.id) && this.prices.equals(offerModel.prices);
        }
        return false;
    }

    public final int hashCode() {
        return this.prices.hashCode() + (this.id.hashCode() * 31);
    }

    public final String toString() {
        return "OfferModel(id=" + this.id + ", prices=" + this.prices + ")";
    }
}
