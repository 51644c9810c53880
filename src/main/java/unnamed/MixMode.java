/*
 * A singleton enum setting whose values are the Mode constants; applying a parameter casts its
 * value to Mode and lets that constant apply itself.
 */
package unnamed;

import com.drarovan.ramona.core.EnumValue;

public class MixMode extends EnumSetting2
{
    
    public static final MixMode INSTANCE = new MixMode();
    
    private MixMode()
    {
        super("mix_mode", 0x3cd);
    }
    
    public Mode[] getModes()
    {
        return Mode.values();
    }
    
    @Override
    protected void applyMode(final ParameterRef param)
    {
        final Mode mode = (Mode)param.getValue();
        mode.applyMode(param);
    }
    
    @Override
    public EnumValue[] getValues()
    {
        return getModes();
    }
}
