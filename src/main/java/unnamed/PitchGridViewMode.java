/*
 * Singleton enum setting whose options are the PitchGridMode values. Applying a reference casts
 * its current value to a PitchGridMode and lets that mode apply itself.
 */
package unnamed;

import com.drarovan.ramona.core.EnumOption;

public class PitchGridViewMode extends EnumSetting2 {
    public static final PitchGridViewMode INSTANCE;

    private PitchGridViewMode() {
        super("pitch_grid_view_mode", 943);
    }

    public PitchGridMode[] getModes() {
        return PitchGridMode.values();
    }

    protected void apply(final ParameterRef ref) {
        final PitchGridMode mode = (PitchGridMode)ref.getValue();
        mode.apply(ref);
    }

    @Override
    public EnumOption[] getOptions() {
        return getModes();
    }

    static {
        INSTANCE = new PitchGridViewMode();
    }
}
