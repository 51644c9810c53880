/*
 * Singleton type descriptor for NotAtom objects, registered as "not_atom" with the number 341 in
 * the "logic" category. It is concrete and instantiable: newInstance builds a fresh NotAtom, while
 * getDefaultInstance returns the shared NotAtom.getDefault(). Supertype, fields and initialization
 * come from DeviceType2 unchanged.
 */
package unnamed;

import java.util.List;

public class NotAtomOperator extends DeviceType2 {
    public static final NotAtomOperator INSTANCE = new NotAtomOperator();
    @Override
    public void initSuperTypes() {
        setSuperType(DeviceType2.TYPE);
    }
    @Override
    protected void collectFields(final List list) {
        super.collectFields(list);
    }
    @Override
    public void initialize() {
        super.initialize();
    }
    @Override
    public Class getObjectClass() {
        return NotAtom.class;
    }
    protected NotAtom createLogicNode() {
        return new NotAtom();
    }
    @Override
    public boolean isInstantiable() {
        return true;
    }
    public NotAtom getLogicNode() {
        return NotAtom.getDefault();
    }
    @Override
    public boolean isAbstract() {
        return false;
    }
    @Override
    public String getCategory() {
        return "logic";
    }
    @Override
    public com.drarovan.ramona.core.Group getDefaultInstance() {
        return getLogicNode();
    }
    @Override
    protected com.drarovan.ramona.core.Group newInstance() {
        return createLogicNode();
    }
    private NotAtomOperator() {
        super("not_atom", 341);
    }
}
