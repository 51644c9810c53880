package unnamed;

/**
 * A condition on a property of a slot and view, compared by a characteristic with an operand
 * taken from a property list. Subclasses build the condition and name it.
 */
public abstract class AbstractCondition extends com.drarovan.ramona.core.Group {

    private Object operand;
    private int slotIndex;
    private int viewIndex;
    private Characteristic characteristic;
    private boolean constructed;

    protected void initCondition(Object operand, int slotIndex, int viewIndex, Characteristic characteristic)
    {
        this.operand = operand;
        this.slotIndex = slotIndex;
        this.viewIndex = viewIndex;
        this.characteristic = characteristic;
    }

    /** Sets up what the fields derive from the operand; nothing here. */
    protected void initFields()
    {
    }

    @Override
    protected void finishConstruction()
    {
        super.finishConstruction();
        constructed = true;
    }

    @Override
    public boolean isValid()
    {
        return constructed && slotIndex >= 0 && viewIndex >= 0;
    }

    public Object getOperand()
    {
        return operand;
    }

    public abstract Condition buildCondition();

    public abstract String getLabel();
}
