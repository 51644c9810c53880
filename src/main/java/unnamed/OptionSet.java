package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * A set of options held as bits: bit i set means option i is on. As a model object it is the value
 * of an options field, such as the bounce options of the slice settings.
 */
public class OptionSet extends Group implements BounceOptions {

    private final long bits;

    public OptionSet() {
        this(0L);
    }

    public OptionSet(final long bits) {
        this.bits = bits;
    }

    public long getBits() {
        return this.bits;
    }
}
