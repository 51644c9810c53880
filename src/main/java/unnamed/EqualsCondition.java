/*
 * Condition that tests equality with its operand. Instances come from create, which initializes
 * the slot index, view index, the property entry chosen by the slot index and the characteristic.
 * create then finishes construction and asserts that the result is valid. buildCondition turns the
 * operand into an EQUALS condition through the shared ConditionFactory.
 */
package unnamed;


public class EqualsCondition extends AbstractCondition {

    public static EqualsCondition create(int slotIndex, int viewIndex, PropertyList property, Characteristic characteristic)
    {
        EqualsCondition instance = new EqualsCondition();
        instance.init(slotIndex, viewIndex, property, characteristic);
        instance.finishConstruction();
        assert Asserts.check(instance.isValid());
        return instance;
    }

    protected EqualsCondition() {
    }

    protected final void init(int slotIndex, int viewIndex, PropertyList property, Characteristic characteristic)
    {
        // The operand source is the property entry at slotIndex, so slotIndex must be a valid
        // index into the list.
        super.initCondition(property.get(slotIndex), slotIndex, viewIndex, characteristic);
        initFields();
    }

    @Override
    public Condition buildCondition()
    {
        return ConditionFactory.getInstance().create(CompareOp.EQUALS, getOperand());
    }

    @Override
    public String getLabel()
    {
        return "";
    }
}
