/*
 * Singleton atom type for the max device in the math category. New instances come from the
 * MaxDevice constructor, while the default instance comes from MaxDevice.create; users may create
 * it, and it is not an engine object.
 */
package unnamed;

import com.drarovan.ramona.core.Group;

import java.util.List;

public class MaxAtom extends AtomTypeBase {

    public final static MaxAtom INSTANCE = new MaxAtom();

    private MaxAtom() {
        super("max_atom", 352);
    }

    @Override
    public void initParentType() {
        setParentType(AtomTypeBase.PARENT_TYPE);
    }

    @Override
    protected void defineFields(final List children) {
        super.defineFields(children);
    }

    @Override
    public void finishDefinition() {
        super.finishDefinition();
    }

    @Override
    public Class getInstanceClass() {
        return MaxDevice.class;
    }

    protected MaxDevice createDevice() {
        return new MaxDevice();
    }

    @Override
    public boolean isUserCreatable() {
        return true;
    }

    public MaxDevice getDefaultDevice() {
        // Calls MaxDevice.create on each call; getDefaultInstance passes it on.
        return MaxDevice.create();
    }

    @Override
    public boolean isEngineObject() {
        return false;
    }

    @Override
    public String getCategory() {
        return "math";
    }

    @Override
    public Group getDefaultInstance() {
        return getDefaultDevice();
    }

    @Override
    protected Group createInstance() {
        // Plain construction through createDevice, separate from the create path used by the
        // default instance.
        return createDevice();
    }

}
