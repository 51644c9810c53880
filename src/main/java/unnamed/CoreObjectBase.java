/*
 * Base component whose copy methods, clone included, all return getSelf, which asks
 * NoiseModulatorType.INSTANCE for a copy of this object. Every type accessor returns that same
 * singleton. Because getSelf casts this to NoiseModulator, only subclasses that are NoiseModulator
 * objects can call it without a ClassCastException.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

public abstract class CoreObjectBase extends BaseComponent implements SignalMarker2 {
    protected CoreObjectBase() {
    }

    /**
     * Final and empty, so subclasses cannot add start-up work through this hook.
     */
    protected final void onStart() {
    }

    public NoiseModulator getSelf() {
        return (NoiseModulator) NoiseModulatorType.INSTANCE.copyOf((Context2) (NoiseModulator) this);
    }

    public NoiseModulatorType getSingleton() {
        return NoiseModulatorType.INSTANCE;
    }

    @Override
    public DetectorBase getDetectorType() {
        return this.getSingleton();
    }

    @Override
    public BaseComponent copyComponent() {
        return this.getSelf();
    }

    @Override
    public Device2 getDeviceType() {
        return this.getSingleton();
    }

    @Override
    public Context2 copyContext() {
        return this.getSelf();
    }

    @Override
    public ContextAlt getContextType() {
        return this.getSingleton();
    }

    @Override
    public AbstractIndexedNode copyIndexedNode() {
        return this.getSelf();
    }

    @Override
    public TextContext getTypeContext() {
        return this.getSingleton();
    }

    @Override
    public BaseHandle copyHandle() {
        return this.getSelf();
    }

    @Override
    public Track4 getTrackType() {
        return this.getSingleton();
    }

    @Override
    public BaseObject copyObject() {
        return this.getSelf();
    }

    @Override
    public Group copyGroup() {
        return this.getSelf();
    }

    @Override
    public Clip2 getClipType() {
        return this.getSingleton();
    }

    @Override
    public Object clone() {
        return this.getSelf();
    }
}
