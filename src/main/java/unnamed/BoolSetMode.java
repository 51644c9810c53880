/*
 * Defines the ways a boolean parameter value can be changed: set to false, set to true, or toggle.
 * Each constant carries a numeric id and a key name, and shares one type id and type key with the
 * others. Each constant can be bound once to a parameter reference, and it then reports that
 * reference's descriptor.
 */
package unnamed;

public enum BoolSetMode implements com.drarovan.ramona.core.EnumValue
{
    SET_TO_FALSE(0, "set_to_false"),
    SET_TO_TRUE(1, "set_to_true"),
    /**
     * Ids are stored as given, not taken from the ordinal, so getId for TOGGLE returns 3.
     */
    TOGGLE(3, "toggle"),
    ;

    private final int value;
    private final String name;
    /**
     * Enum constants are single shared instances, so once set, this reference is seen by every
     * user of the constant.
     */
    private ParameterRef target;

    private BoolSetMode(int value, String name)
    {
        assert name != null;
        assert !name.isEmpty();
        this.value = value;
        this.name = name;
    }

    @Override
    public int getId()
    {
        return this.value;
    }

    @Override
    public String getName()
    {
        return this.name;
    }

    @Override
    public int getTypeId()
    {
        return 1613;
    }

    @Override
    public String getTypeKey()
    {
        return "float_core.bool_value_change";
    }

    @Override
    public ParameterRef getTarget()
    {
        return this.target;
    }

    public void setTarget(ParameterRef ref)
    {
        assert ref != null;
        // Binding is allowed once per constant; with assertions off, a second call replaces the
        // earlier reference.
        assert this.target == null;
        target = ref;
    }

    @Override
    public ParameterDescriptor getDescriptor()
    {
        assert target != null;
        // With assertions off, an unset target yields null instead of failing.
        return this.target != null ? this.target.getDescriptor() : null;
    }

}
