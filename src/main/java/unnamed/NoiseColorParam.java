/*
 * Singleton enum setting over the NoiseColor values. Binding is handed to the currently selected
 * NoiseColor, and the same values are returned as the masks.
 */
package unnamed;

import com.drarovan.ramona.core.Mask;

public class NoiseColorParam extends EnumSetting2
{
    public static final NoiseColorParam INSTANCE;
    
    private NoiseColorParam()
    {
        super("noise_color", 983);
    }
    
    public NoiseColor[] getValues()
    {
        return NoiseColor.values();
    }
    
    @Override
    protected void bind(final ParameterRef ref)
    {
        ((NoiseColor)ref.getEnumValue()).bind(ref);
    }
    
    @Override
    public Mask[] getMasks()
    {
        // The enum array is returned directly as masks, so each NoiseColor is a Mask.
        return this.getValues();
    }
    
    static
    {
        INSTANCE = new NoiseColorParam();
    }
}
