package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * A set of options held as bits: bit i set means option i is on. As a model object it is the value
 * of an options field, such as the bounce options of the slice settings.
 */
public class OptionSet extends Group implements BounceOptions {

    private long bits;

    public OptionSet() {
        this(0L);
    }

    public OptionSet(final long bits) {
        this.bits = bits;
    }

    public long getBits() {
        return this.bits;
    }

    public boolean isSet(final int option) {
        return (this.bits & (1L << option)) != 0;
    }

    public void set(final int option, final boolean on) {
        this.bits = on ? this.bits | (1L << option) : this.bits & ~(1L << option);
    }
}
