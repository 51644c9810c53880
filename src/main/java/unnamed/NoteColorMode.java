/*
 * Four note colour modes as values of one enum parameter, each with a numeric ID and a non-empty
 * key, all sharing the same parameter ID and path. Each constant's parameter reference must be set
 * exactly once through setParameterRef before getDescriptor is used.
 */
package unnamed;

import com.drarovan.ramona.core.EnumValue;

public enum NoteColorMode implements EnumValue {

    CLIP(0, "clip"),
    NOTE_CHANNEL(1, "note_channel"),
    PITCH_CLASS(2, "pitch_class"),
    VELOCITY(3, "velocity");

    NoteColorMode(final int id, final String key) {
        assert key != null;
        assert !key.isEmpty();
        this.id = id;
        this.key = key;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public int getParamId() {
        return 3371;
    }

    @Override
    public String getPath() {
        return "float_core.note_color_mode";
    }

    @Override
    public ParameterRef getParameterRef() {
        return parameter;
    }

    public void setParameterRef(final ParameterRef parameterRef) {
        assert parameterRef != null;
        assert parameter == null;
        this.parameter = parameterRef;
    }

    @Override
    public ParameterDescriptor getDescriptor() {
        assert parameter != null;
        // With assertions disabled, an unset reference yields a null descriptor instead of
        // failing.
        return parameter != null ? parameter.getDescriptor() : null;
    }

    private final int id;
    private final String key;
    private ParameterRef parameter;
}
