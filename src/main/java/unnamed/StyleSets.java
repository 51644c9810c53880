package unnamed;

/**
 * The three sets of styles a widget can be drawn with.
 */
public enum StyleSets implements StyleSet {
    PRIMARY,
    SECONDARY,
    TERTIARY
}
