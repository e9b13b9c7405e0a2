/*
 * Immutable product record of id, description and a raw list of offers, compared field by field in
 * equals.
 */
package app.billing4;

import text.MessageFormatter;

import java.util.ArrayList;

public final class ProductModel {

    public final String productId;
    public final String description;
    public final ArrayList offers;

    public ProductModel(String productId, String description, ArrayList offers) {
        this.productId = productId;
        this.description = description;
        this.offers = offers;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof ProductModel) {
            ProductModel productModel = (ProductModel) other;
            return this.productId.equals(productModel.productId)
                    && this.description.equals(productModel.description)
                    && this.offers.equals(productModel.offers);
        }
        return false;
    }

    public final int hashCode() {
        // Starts from productId's hash times 31, mixes in description through
        // MessageFormatter.combineHash with factor 31, then adds the offers hash, covering the
        // same three fields that equals compares.
        return this.offers.hashCode() + MessageFormatter.combineHash(this.productId.hashCode() * 31, 31, this.description);
    }

    public final String toString() {
        return "ProductModel(productId=" + this.productId + ", description=" + this.description + ", offers=" + this.offers + ")";
    }
}
