/*
 * Splits the facade's getters into two groups. Every descriptor-typed getter goes through
 * requireContent, which here always throws IllegalStateException. Every value-typed getter and
 * clone go through the abstract createContent that each subclass supplies.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

abstract public class BaseWidgetFacade extends Facade implements FacadeApi {
    protected BaseWidgetFacade() {
    }

    protected final void markSealed() {
    }

    /**
     * Subclasses must return the content object; it backs the value getters below and clone.
     */
    public abstract WidgetFacade createContent();

    /**
     * Every descriptor getter below throws unless a subclass overrides this.
     */
    public WidgetFacadeDescriptor requireContent() {
        throw new IllegalStateException();
    }

    @Override
    public FacadeDescriptor getUnconnectedValue() {
        return requireContent();
    }

    @Override
    public Facade getDescriptorBase() {
        return createContent();
    }

    @Override
    public ContextDescriptor getTextContext() {
        return requireContent();
    }

    @Override
    public Context2 getContext() {
        return createContent();
    }

    @Override
    public ValueSourceDescriptor getPortFacetValue() {
        return requireContent();
    }

    @Override
    public ValueSource getTrackInput() {
        return createContent();
    }

    @Override
    public OwnedValueDescriptor getHostValue() {
        return requireContent();
    }

    @Override
    public OwnedValue getOwnerValue() {
        return createContent();
    }

    @Override
    public ParameterValueDescriptor getTrackValue() {
        return requireContent();
    }

    @Override
    public ParameterValue getParameterInfo() {
        return createContent();
    }

    @Override
    public Group getGroupValue() {
        return createContent();
    }

    @Override
    public GroupDescriptor getClipValue() {
        return requireContent();
    }

    /**
     * Returns a createContent result rather than a copy of this facade.
     */
    @Override
    public Object clone() {
        return createContent();
    }
}
