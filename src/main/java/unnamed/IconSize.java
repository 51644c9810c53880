package unnamed;

/**
 * Icon size, as its callers use it.
 */
public class IconSize implements SizePolicy {

    public IconSize() {
    }

    public static IconSize create() {
        return new IconSize();
    }

    /** The icon's own size: the preferred size, not stretched. */
    @Override
    public long size(long available, long preferred) {
        return preferred;
    }
}
