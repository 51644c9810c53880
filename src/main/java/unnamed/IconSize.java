package unnamed;

/**
 * Icon size, as its callers use it.
 */
public class IconSize {

    public IconSize() {
    }

    public static IconSize create() {
        return new IconSize();
    }
}
