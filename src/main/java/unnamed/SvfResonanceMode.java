/*
 * Two-constant enum item, Q and R2, each carrying an index and a display name. A ParameterRef is
 * attached to each constant afterwards and supplies its enum descriptor.
 */
package unnamed;

import com.drarovan.ramona.core.EnumItem;

public enum SvfResonanceMode implements EnumItem
{
    Q( 0, "Q" ), R2( 1, "R2" );

    private final int index;
    private final String name;
    /**
     * Mutable state on an enum constant, so it is shared by every user of that constant.
     * setFilterHandle asserts it is assigned at most once and never null.
     */
    private ParameterRef filterHandle;

    private SvfResonanceMode( final int index, final String name )
    {
        assert name != null;
        assert !name.isEmpty();
        this.index = index;
        this.name = name;

    }

    @Override
    public int getIndex()
    {
        return index;
    }

    @Override
    public String getName()
    {
        return name;
    }

    @Override
    public int getCode()
    {
        // Both constants return the same code, 982, regardless of index.
        return 982;
    }

    @Override
    public String getLookupKey()
    {
        return "float_common_atoms.svf_filter_resonance_mode";
    }

    @Override
    public ParameterRef getFilterHandle()
    {
        return filterHandle;
    }

    public void setFilterHandle( final ParameterRef filterHandle )
    {
        assert filterHandle != null;
        assert this.filterHandle == null;
        this.filterHandle = filterHandle;
    }

    @Override
    public ParameterDescriptor getEnumDescriptor()
    {
        assert this.filterHandle != null;
        // With assertions off, a handle that was never set yields null instead of failing.
        return this.filterHandle != null ? this.filterHandle.getEnumDescriptor() : null;
    }
}
