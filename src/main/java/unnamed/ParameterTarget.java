package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * The object a parameter acts on, seen from the parameter: it holds the parameter entry it is
 * bound to, which drag and span gestures read and set.
 */
public abstract class ParameterTarget extends ObservableParameter implements Context2, TargetDefinition, TargetDescriptor, TargetSpec, TargetBase {

    private ParameterEntry parameter;

    protected ParameterTarget() {
    }

    /** The object that owns what the parameter controls. */
    public Group getOwner() {
        return getParent();
    }

    public ParameterEntry getParameter() {
        return parameter;
    }

    public void setParameter(final ParameterEntry parameter) {
        this.parameter = parameter;
    }
}
