package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * Base of the parameter values: the id of the parameter, the target whose parameter it is, and
 * its index among the target's parameters. A value is valid once its set-up is complete.
 */
public class ParameterValueBase extends BaseHandle implements GraphLabelItem {

    private String id;
    private Target target;
    private int index;
    private boolean complete;
    /** The side of the module graph the value's label sits on; NONE until one is given. */
    private LabelSide side = LabelSide.NONE;

    protected ParameterValueBase() {
    }

    protected void initParameterValue(final String id, final Target target, final int index) {
        this.id = id;
        this.target = target;
        this.index = index;
    }

    protected void completeInit() {
        complete = id != null;
    }

    public boolean isValidState() {
        return complete && !isDisposed();
    }

    @Override
    public String toString() {
        return id + "[" + index + "] of " + target;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public LabelSide getSide() {
        return side;
    }


    /** The parameter that the value stands for: its target, when that is a parameter owner; else null. */
    public ParameterOwner getParameter() {
        return target instanceof ParameterOwner ? (ParameterOwner) target : null;
    }

    /** The value's index among its target's parameters: the base int value of the node. */
    public int getBaseIntValue() {
        return index;
    }
}
