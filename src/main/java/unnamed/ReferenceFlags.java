package unnamed;

/**
 * How a device refers to the objects of its preset: by bits such as whether targets were set by
 * the user.
 */
public final class ReferenceFlags {

    private final int bits;

    public ReferenceFlags(int bits) {
        this.bits = bits;
    }

    public boolean has(int flag) {
        return (bits & flag) != 0;
    }

    public int getBits() {
        return bits;
    }
}
