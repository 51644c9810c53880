package unnamed;

/**
 * Link style, as its callers use it.
 */
public class LinkStyle {

    public LinkStyle() {
    }

    public static LinkStyle create() {
        return new LinkStyle();
    }
}
