/*
 * Describes BendCurveAtom as a value type through the single INSTANCE: it cannot be inherited
 * from, sits in the math category and adds no fields of its own. The default instance is the
 * shared BendCurveAtom.getDefault(), while createInstance builds a new BendCurveAtom on each call.
 */
package unnamed;

import com.drarovan.ramona.core.Group;

import java.util.List;

public class BendCurveAtomType extends AtomTypeBase {

    private BendCurveAtomType() {
        super("bend_curve_atom", 542);
    }

    @Override
    public void setup() {
        setSuperType(AtomTypeBase.BASE_TYPE);
    }

    @Override
    protected void collectFields(List sources) {
        super.collectFields(sources);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public Class getInstanceClass() {
        return BendCurveAtom.class;
    }

    protected BendCurveAtom createAtom() {
        return new BendCurveAtom();
    }
    @Override
    public boolean isValueType() {
        return true;
    }

    public BendCurveAtom getAtom() {
        return BendCurveAtom.getDefault();
    }

    @Override
    public boolean isInheritable() {
        return false;
    }

    @Override
    public String getCategory() {
        return "math";
    }


    public final static BendCurveAtomType INSTANCE = new BendCurveAtomType();

    @Override
    public Group getDefaultInstance() {
        // Unlike createInstance, this returns the shared default, not a new atom.
        return getAtom();
    }

    @Override
    protected Group createInstance() {
        return createAtom();
    }

}
