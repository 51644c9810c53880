/*
 * Singleton type descriptor for multiply atoms, named multiply_atom with id 367, in the math
 * category. onInit registers it in the shared AtomTypeBase.TYPES list.
 */
package unnamed;

import java.util.List;

public class MultiplyAtomType extends AtomTypeBase {

    public static final MultiplyAtomType INSTANCE = new MultiplyAtomType();

    private MultiplyAtomType() {
        super("multiply_atom", 367);
    }

    @Override
    public void onInit() {
        addToList(AtomTypeBase.TYPES);
    }

    @Override
    protected void addToList(List toList) {
        super.addToList(toList);
    }

    @Override
    public void onReset() {
        super.onReset();
    }

    @Override
    public Class getType() {
        return MultiplyAtom.class;
    }

    protected MultiplyAtom newInstance() {
        return new MultiplyAtom();
    }

    /**
     * Fixed answers: the type is always enabled and never hidden.
     */
    @Override
    public boolean isEnabled() {
        return true;
    }

    /**
     * The default instance goes through MultiplyAtom.create, while createGig uses the plain
     * constructor call in newInstance.
     */
    public MultiplyAtom createInstance() {
        return MultiplyAtom.create();
    }

    @Override
    public boolean isHidden() {
        return false;
    }

    @Override
    public String getCategory() {
        return "math";
    }

    @Override
    public com.drarovan.ramona.core.Group getDefaultInstance() {
        return createInstance();
    }

    @Override
    protected com.drarovan.ramona.core.Group createGig() {
        return newInstance();
    }

}
