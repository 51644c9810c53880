/*
 * A singleton enum setting whose values are the PitchFilterMode constants. Applying the filter
 * casts the reference's current value to a PitchFilterMode and lets that mode act on the
 * reference.
 */
package unnamed;

import com.drarovan.ramona.core.ParameterValue;

public class NotePitchFilter extends EnumSetting2
{
    
    public static final NotePitchFilter INSTANCE;
    
    private NotePitchFilter() {
        super("note_pitch_filter", 926);
    }
    
    public PitchFilterMode[] getFilterModes() {
        return PitchFilterMode.values();
    }
    
    @Override
    protected void applyFilter(final ParameterRef parameterRef) {
        ((PitchFilterMode)parameterRef.getValue()).apply(parameterRef);
    }
    
    @Override
    public ParameterValue[] getValueArray() {
        return this.getFilterModes();
    }
    
    static {
        INSTANCE = new NotePitchFilter();
    }
}
