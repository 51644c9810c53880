package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * A continuous lookup table atom: the object whose type is ContinuousLookupTableAtom.
 */
public class LookupTableAtom extends Group {

    /** A new atom with the default values. */
    public static LookupTableAtom createDefault() {
        return new LookupTableAtom();
    }

    public LookupTableAtom() {
    }
}
