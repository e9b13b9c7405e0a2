/*
 * Holds five corner shapes built from four radii, each in a MutableState so it can be replaced
 * after construction; extraLargeRadius feeds both extra-large shapes.
 */
package app.theme;

import runtime.ComposerHelper;
import runtime.MutableState;
import shape.CornerShape;
import shape.ShapeFactory;

public final class SizeTokens {
    public final MutableState small;

    public final MutableState medium;

    public final MutableState large;

    public final MutableState extraLargeTop;

    public final MutableState extraLargeBottom;

    public SizeTokens(float smallRadius, float mediumRadius, float largeRadius, float extraLargeRadius) {
        super();
        small = ComposerHelper.mutableStateOf(ShapeFactory.rounded(smallRadius));
        medium = ComposerHelper.mutableStateOf(ShapeFactory.rounded(mediumRadius));
        large = ComposerHelper.mutableStateOf(ShapeFactory.rounded(largeRadius));
        // Only the first two corner arguments get the radius here, and only the middle two in
        // extraLargeBottom; the trailing 12 and 9 go to ShapeFactory.roundedCorners as given.
        extraLargeTop = ComposerHelper.mutableStateOf(ShapeFactory.roundedCorners(extraLargeRadius, extraLargeRadius, 0.0F, 0.0F, 12));
        extraLargeBottom = ComposerHelper.mutableStateOf(ShapeFactory.roundedCorners(0.0F, extraLargeRadius, extraLargeRadius, 0.0F, 9));
    }

    public CornerShape getLarge() {
        return (CornerShape) large.getValue();
    }

    public CornerShape getMedium() {
        return (CornerShape) medium.getValue();
    }

    /** A card's shape (the medium corners) and a dialog's (the large ones, as a state). */
    public CornerShape card() {
        return getMedium();
    }

    public MutableState getDialogShape() {
        // Returns the state itself, not its value, so callers can read or replace the dialog
        // shape.
        return large;
    }
}
