/*
 * Serves every context and component accessor from one of two places. Context-style getters return
 * the process-wide Kernel.INSTANCE singleton, and the others return toCore(), which wraps this
 * object through that same kernel. Subclasses therefore share one kernel and get no per-instance
 * state here, and initialize() is an empty hook.
 */
package unnamed;

import unnamed.facet.HostContext;

import com.drarovan.ramona.core.CoreObject;
import com.drarovan.ramona.core.ProjectContext;

public abstract class AbstractCoreObject2 extends SourceAlt implements CoreObject, CoreObjectForms {

    protected AbstractCoreObject2() {
    }

    protected final void initialize() {

    }

    /**
     * This must be a CoreObjectHandle, or the cast throws ClassCastException; the kernel's wrap
     * result is cast back to CoreObjectHandle the same way.
     */
    public CoreObjectHandle toCore() {
        return (CoreObjectHandle) Kernel.INSTANCE.wrap((com.drarovan.ramona.core.Context2) (CoreObjectHandle) this);
    }

    public Kernel getKernel() {
        return Kernel.INSTANCE;
    }

    @Override
    public DetectorBase getDetectorBase() {
        return getKernel();
    }

    @Override
    public BaseComponent getBaseComponent() {
        return toCore();
    }

    @Override
    public TextContext getTextContext() {
        return getKernel();
    }

    @Override
    public com.drarovan.ramona.core.Context2 getCoreContext() {
        return toCore();
    }

    @Override
    public ContextAlt getContextAlt() {
        return getKernel();
    }

    @Override
    public SourceAlt getSourceAlt() {
        return toCore();
    }

    @Override
    public TextContext getTypeContext() {
        return getKernel();
    }

    @Override
    public BaseHandle getBaseHandle() {
        return toCore();
    }

    @Override
    public HostContext getHostContext() {
        return getKernel();
    }

    @Override
    public ParameterInfo getParameterInfo() {
        return toCore();
    }

    @Override
    public com.drarovan.ramona.core.Group getGroup() {
        return toCore();
    }

    @Override
    public ProjectContext getProjectContext() {
        return getKernel();
    }

    /**
     * Yields the kernel wrap of this object rather than a member-by-member copy.
     */
    @Override
    public Object clone() {
        return toCore();
    }
}
