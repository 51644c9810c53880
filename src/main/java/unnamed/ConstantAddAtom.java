/*
 * A single atom of type "constant" whose value type is ConstantValue; it reports itself as
 * constant and not editable, and is created once through the private constructor and held in
 * instance. getGroup hands out the one shared ConstantValue, while newGroup builds a fresh one
 * through createConstant, and initialize sets the atom up with an empty argument list.
 */
package unnamed;

import com.drarovan.ramona.core.Group;

import java.util.List;

public class ConstantAddAtom extends AbstractAtom {
    @Override
    public Class getValueType() {
        return ConstantValue.class;
    }

    protected ConstantValue createConstant() {
        return new ConstantValue();
    }

    @Override
    public boolean isConstant() {
        return true;
    }

    public ConstantValue sharedConstant() {
        return ConstantValue.getInstance();
    }

    @Override
    public boolean isEditable() {
        return false;
    }

    @Override
    public String getTypeName() {
        return "constant";
    }

    @Override
    public ConstantValue getGroup() {
        // Always the shared instance, never a value that newGroup creates.
        return sharedConstant();
    }

    @Override
    protected ConstantValue newGroup() {
        return createConstant();
    }

    @Override
    public void initialize() {
        setup(EMPTY);
    }

    @Override
    protected void setup(List newArgs) {
        super.setup(newArgs);
    }

    @Override
    public void clear() {
        super.clear();
    }

    private ConstantAddAtom() {
        super("constant_add_atom", 308);
    }

    public static final ConstantAddAtom instance = new ConstantAddAtom();
}
