package unnamed;

/**
 * Icon size, as its callers use it.
 */
public class IconSize implements SizePolicy {

    /** The standard icon size: the icon's own size. */
    public static final IconSize DEFAULT = new IconSize();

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
