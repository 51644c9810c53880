/*
 * Abstract base whose view accessors each return one of two objects: the shared
 * PulseOscillatorAtom INSTANCE, or the CoreNode that this atom's getProcessorFor yields for this
 * object. Accessors with spec-like return types hand back the atom. Node-like ones go through
 * getCoreNode, and clone does the same.
 */
package unnamed;

import com.drarovan.ramona.core.CoreElement;
import com.drarovan.ramona.core.CoreObject;

public abstract class AbstractCoreNodeBase extends BaseComponent implements CoreNodeInterface {

    protected AbstractCoreNodeBase() {
        super();
    }

    protected final void sealDefaults() {
    }

    public CoreNode getCoreNode() {
        // This is cast to CoreNode before being widened to CoreElement, so a subclass that is not
        // a CoreNode throws ClassCastException here. The processor returned is cast back to
        // CoreNode.
        return (CoreNode) PulseOscillatorAtom.INSTANCE.getProcessorFor((CoreElement) ((CoreNode) this));
    }

    public PulseOscillatorAtom getDefaultSpec() {
        return PulseOscillatorAtom.INSTANCE;
    }

    @Override
    public DetectorBase asView() {
        return this.getDefaultSpec();
    }

    @Override
    public BaseComponent asNode() {
        return this.getCoreNode();
    }

    @Override
    public TextContext asSpec() {
        return this.getDefaultSpec();
    }

    @Override
    public CoreElement asCoreView() {
        return this.getCoreNode();
    }

    @Override
    public ContextAlt asBase() {
        return this.getDefaultSpec();
    }

    @Override
    public SourceAlt asSource() {
        return this.getCoreNode();
    }

    @Override
    public TextContext asDescriptor() {
        return this.getDefaultSpec();
    }

    @Override
    public BaseHandle asReference() {
        return this.getCoreNode();
    }

    @Override
    public InfoContext asInfo() {
        return this.getDefaultSpec();
    }

    @Override
    public ParameterInfo asHandle() {
        return this.getCoreNode();
    }

    @Override
    public CoreObject asCoreObject() {
        return this.getCoreNode();
    }

    @Override
    public PropertyContext asProperty() {
        return this.getDefaultSpec();
    }

    @Override
    public Object clone() {
        // Returns the processor from getCoreNode instead of calling Object.clone, so no
        // field-by-field copy of this object is made.
        return this.getCoreNode();
    }
}
