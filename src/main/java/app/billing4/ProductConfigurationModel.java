/*
 * Value wrapper around a set of offer ids; equality and hash depend only on that set, the hash
 * shifted by a fixed constant, and toString always labels the product premium_access.
 */
package app.billing4;

import java.util.Set;

public final class ProductConfigurationModel {
    public final Set offerIds;

    public ProductConfigurationModel(Set set) {
        this.offerIds = set;
    }

    public final boolean equals(Object other) {
        return this == other
                || (other instanceof ProductConfigurationModel
                && this.offerIds.equals(((ProductConfigurationModel) other).offerIds));
    }

    public final int hashCode() {
        return this.offerIds.hashCode() + 1677141300;
    }

    public final String toString() {
        return "ProductConfigurationModel(id=premium_access, offerIds=" + this.offerIds + ")";
    }
}
