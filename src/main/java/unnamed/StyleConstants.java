package unnamed;

/**
 * The styles of the items of menu actions, by rank.
 */
public final class StyleConstants {

    public static final ItemStyle PRIMARY = ItemStyle.PRIMARY;
    public static final ItemStyle SECONDARY = ItemStyle.SECONDARY;
    public static final ItemStyle TERTIARY = ItemStyle.TERTIARY;
    public static final ItemStyle QUATERNARY = ItemStyle.QUATERNARY;

    private StyleConstants() {
    }
}
