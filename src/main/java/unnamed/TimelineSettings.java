package unnamed;

import com.drarovan.flt.widget.core.timeline.EditMode;

/**
 * The edit settings of a timeline: whether selection mode is on, and the edit mode a press
 * starts, which falls back to the default mode.
 */
public class TimelineSettings {

    private boolean enabled;
    private EditMode defaultMode = EditMode.SELECT_NOTES;
    private EditMode mode = EditMode.SELECT_NOTES;

    /** Whether selection mode is on. */
    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public EditMode getMode() {
        return mode;
    }

    public void setMode(EditMode mode) {
        this.mode = mode != null ? mode : defaultMode;
    }

    public EditMode getDefaultMode() {
        return defaultMode;
    }

    /** Whether the timeline shows its playhead; it does unless the settings turn it off. */
    private boolean showPlayhead = true;

    public boolean isShowPlayhead() {
        return showPlayhead;
    }
}
