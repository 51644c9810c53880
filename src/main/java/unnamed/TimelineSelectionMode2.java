/*
 * Lists six timeline selection modes, each with an explicit id from 0 to 5 and a name, all sharing
 * one schema version and preference key. Each constant can be bound once to a ParameterRef, and
 * getDescriptor then returns that reference's descriptor.
 */
package unnamed;

import com.drarovan.ramona.core.EnumSetting;

public enum TimelineSelectionMode2 implements EnumSetting {
    TIME(0, "time"),
    CLIPS(1, "clips"),
    AUTOMATION_EVENTS(2, "automation_events"),
    NOTES(3, "notes"),
    NOTE_PARAMETER_EVENTS(4, "note_parameter_events"),
    CUE_MARKERS(5, "cue_markers");

    private final int index;
    private final String name;

    TimelineSelectionMode2(int index, String name) {
        assert name != null;
        assert !name.isEmpty();
        this.index = index;
        this.name = name;
    }

    @Override
    public int getId() {
        return index;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public int getSchemaVersion() {
        return 941;
    }

    @Override
    public String getPreferenceKey() {
        return "float_core.timeline_selection_mode";
    }

    @Override
    public ParameterRef getTarget() {
        return parameter;
    }

    public void setTarget(ParameterRef parameter) {
        assert parameter != null;
        // Binding a constant a second time is caught only with assertions enabled; without them,
        // the new reference replaces the old one.
        assert this.parameter == null;

        this.parameter = parameter;
    }

    @Override
    public ParameterDescriptor getDescriptor() {
        assert parameter != null;

        // Before setTarget, this returns null when assertions are off.
        return parameter != null ? parameter.getDescriptor() : null;
    }

    private ParameterRef parameter;

}
