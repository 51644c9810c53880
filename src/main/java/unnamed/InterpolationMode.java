/*
 * Interpolation choices exposed as parameter values, each with a numeric id and a name, and all
 * sharing one type id and type name. A constant can be tied once to a parameter reference, from
 * which its descriptor is read.
 */
package unnamed;

import com.drarovan.ramona.core.EnumParameterValue;

/**
 * The interpolation algorithm.
 */
public enum InterpolationMode implements EnumParameterValue
{
    /** 
     * Nearest value without interpolation.
     */
    NEAREST(0, "nearest"),
    
    /**
     * Linear interpolation.
     */
    LINEAR(1, "linear"),
    
    /**
     * FIR (finite impulse response) based interpolation.
     */
    FIR(2, "fir"),
    ;

    private InterpolationMode(int valueId, String name)
    {
        // Name must be non-null and non-empty, checked only when assertions are on.
        assert !(name == null);
        assert !name.isEmpty();
        this.valueId = valueId;
        this.name = name;
    }

    @Override
    public int getValueId()
    {
        return valueId;
    }

    @Override
    public String getName()
    {
        return name;
    }

    @Override
    public int getTypeId()
    {
        return TYPE_ID;
    }

    @Override
    public String getTypeName()
    {
        return "float_common_atoms.interpolation_mode";
    }

    @Override
    public ParameterRef getOwnerContext()
    {
        return ownerContext;
    }

    public void setOwnerContext(ParameterRef ownerContext)
    {
        assert !(ownerContext == null);
        // Binding is one-shot: the assert rejects a second call. Since enum constants are single
        // shared objects, the reference set here applies to every use of that constant.
        assert this.ownerContext == null;
        this.ownerContext = ownerContext;
    }

    @Override
    public ParameterDescriptor getDescriptor()
    {
        assert !(ownerContext == null);
        // With assertions off and no owner set, returns null instead of failing.
        return ownerContext != null ? ownerContext.getParameterDescriptor() : null;
    }

    private final int valueId;

    private final String name;

    private ParameterRef ownerContext;

    /**
     * Same value for every constant; getTypeId returns it.
     */
    private static final int TYPE_ID = 970;
}
