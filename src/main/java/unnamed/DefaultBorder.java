package unnamed;

/**
 * Default border, as its callers use it.
 */
public class DefaultBorder {

    public DefaultBorder() {
    }

    public static DefaultBorder create() {
        return new DefaultBorder();
    }
}
