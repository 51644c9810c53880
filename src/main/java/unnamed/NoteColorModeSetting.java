/*
 * Singleton enum setting "note_color_mode" whose values are all NoteColorMode constants. Applying
 * a parameter passes it to the NoteColorMode the parameter currently holds.
 */
package unnamed;

public class NoteColorModeSetting extends EnumSetting2 {
    public static final NoteColorModeSetting INSTANCE = new NoteColorModeSetting();
    private NoteColorModeSetting() {
        super("note_color_mode", 3371);
    }
    public NoteColorMode[] getModes() {
        return NoteColorMode.values();
    }
    @Override
    protected void applyValue(final ParameterRef parameter) {
        ((NoteColorMode) parameter.getValue()).setParameterRef(parameter);
    }
    @Override
    public com.drarovan.ramona.core.EnumValue[] getValues() {
        return getModes();
    }
}
