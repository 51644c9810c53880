package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * A bend curve atom: the object whose type is BendCurveAtomType.
 */
public class BendCurveAtom extends Group {

    private static BendCurveAtom defaultAtom;

    /** The shared default atom, made on first use. */
    public static synchronized BendCurveAtom getDefault() {
        if (defaultAtom == null)
            defaultAtom = new BendCurveAtom();
        return defaultAtom;
    }

    public BendCurveAtom() {
    }
}
