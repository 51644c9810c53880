/*
 * Singleton enum setting whose values are all WarpGrainSize constants, in declaration order.
 * Applying a value casts the reference's current value to WarpGrainSize and has that constant set
 * its warp handler on the reference.
 */
package unnamed;

public class WarpGrainSizeParam extends EnumSetting2
{
    private WarpGrainSizeParam ()
    {
        super(NAME, SERIAL_ID);
    }

    private final static String NAME = "warp_grain_size";
    private final static int SERIAL_ID = 1379;

    public final static WarpGrainSizeParam INSTANCE = new WarpGrainSizeParam();
    
    public WarpGrainSize[] getValues() { return WarpGrainSize.values(); }
    
    @Override
    protected void applyValue( final ParameterRef ref )
    {
        ((WarpGrainSize) ref.getValue()).setWarpHandler(ref);
    }

    @Override
    public com.drarovan.ramona.core.EnumValue[] getEnumValues() { return getValues(); }

}
