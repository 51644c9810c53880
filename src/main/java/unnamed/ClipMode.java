/*
 * Clip modes as ValueEnum constants, each with a fixed id and non-empty label, all sharing one
 * type code and atom path. A parameter reference is attached once per constant after construction
 * and then serves getParameterRef and getDescriptor.
 */
package unnamed;

import com.drarovan.ramona.core.ValueEnum;

public enum ClipMode
    implements ValueEnum
{
    NONE( 0, "none" ), HARD_CLIP( 1, "hard_clip" ), TANH( 2, "tanh" ), ASSYMETRIC( 3, "assymetric" ), SOFT_LIMIT(
        4, "soft_limit" );

    private final int id;

    private final String label;

    private ParameterRef descriptor;


    private ClipMode( final int id, final String label )
    {
        assert label != null;
        assert !label.isEmpty();
        this.id = id;
        this.label = label;
    }


    @Override
    public int getId()
    {
        return id;
    }


    @Override
    public String getLabel()
    {
        return label;
    }


    @Override
    public int getTypeCode()
    {
        return 0x3d5;
    }


    @Override
    public String getAtomPath()
    {
        return "float_common_atoms.svf_filter_nonlinearity";
    }


    @Override
    public ParameterRef getParameterRef()
    {
        return descriptor;
    }


    public void setDescriptor( final ParameterRef descriptor )
    {
        assert descriptor != null;
        // Set-once: with assertions on, a second call or a null argument fails. Since enum
        // constants are singletons, the reference is shared across the whole process.
        assert this.descriptor == null;
        this.descriptor = descriptor;
    }


    @Override
    public ParameterDescriptor getDescriptor()
    {
        // With assertions off, an unset reference returns null instead of throwing.
        assert descriptor != null;
        return descriptor == null ? null : descriptor.getDescriptor();
    }

}
