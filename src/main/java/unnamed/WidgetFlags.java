package unnamed;

/**
 * The flags of a widget, as a bit set.
 */
public final class WidgetFlags {

    private final long bits;

    public WidgetFlags(long bits) {
        this.bits = bits;
    }

    public long getBits() {
        return bits;
    }

    public boolean isSet(long flag) {
        return (bits & flag) == flag;
    }
}
