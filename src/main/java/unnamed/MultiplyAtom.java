package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * A multiply atom: the object whose type is MultiplyAtomType.
 */
public class MultiplyAtom extends Group {

    /** A new atom with the default values. */
    public static MultiplyAtom create() {
        return new MultiplyAtom();
    }

    public MultiplyAtom() {
    }
}
