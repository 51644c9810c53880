/*
 * Gives a scene model two objects to hand out through its interface accessors. The type-side
 * getters all return the shared LookupTableAtomDevicePanel singleton. The as* views and clone
 * return the instance found by looking this object up in that singleton. This class adds no state,
 * and checkInvariants only defers to the superclass.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.InvariantFailedException;

public abstract class AbstractSceneBase extends ModuleBase2 implements SceneModel {
    protected AbstractSceneBase() {}
    protected final void lockCore() {}
    public SceneInstance getScene() {
        // The double cast requires the runtime object to be a SceneInstance, or a
        // ClassCastException is thrown before the lookup runs. Each call repeats the lookup; its
        // result is not cached.
        return (SceneInstance)LookupTableAtomDevicePanel.INSTANCE.lookup((Context2)(SceneInstance)this);
    }
    public LookupTableAtomDevicePanel getScenes() {
        return LookupTableAtomDevicePanel.INSTANCE;
    }
    @Override
    public void checkInvariants() throws InvariantFailedException {
        super.checkInvariants();
    }
    @Override
    public ModuleBase2Type getModuleBase2Type() {
        return this.getScenes();
    }
    @Override
    public ModuleBase2 asModuleBase2() {
        return this.getScene();
    }
    @Override
    public Device2 getDevice2() {
        return this.getScenes();
    }
    @Override
    public Context2 asContext2() {
        return this.getScene();
    }
    @Override
    public CellWidget getCellWidget() {
        return this.getScenes();
    }
    @Override
    public AbstractTimelineBase asAbstractTimelineBase() {
        return this.getScene();
    }
    @Override
    public PeerBounds getPeerBounds() {
        return this.getScenes();
    }
    @Override
    public EditorBounds asEditorBounds() {
        return this.getScene();
    }
    @Override
    public PeerInput getPeerInput() {
        return this.getScenes();
    }
    @Override
    public Component asComponent() {
        return this.getScene();
    }
    @Override
    public PeerTiming getPeerTiming() {
        return this.getScenes();
    }
    @Override
    public EditorDelegate asEditorDelegate() {
        return this.getScene();
    }
    @Override
    public Group asGroup() {
        return this.getScene();
    }
    @Override
    public Clip2 getClip2() {
        return this.getScenes();
    }
    @Override
    public Object clone() {
        return this.getScene();
    }
}
