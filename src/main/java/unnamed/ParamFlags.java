package unnamed;

/**
 * Option bits of a parameter range; DEFAULT sets none.
 */
public final class ParamFlags {

    public static final ParamFlags DEFAULT = new ParamFlags(0);

    private final int bits;

    private ParamFlags(final int bits) {
        this.bits = bits;
    }

    public int getBits() {
        return bits;
    }
}
