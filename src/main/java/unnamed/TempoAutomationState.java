package unnamed;

/**
 * Whether a transport follows its project's tempo automation: while it is disabled the fixed
 * tempo of the project holds.
 */
public class TempoAutomationState {
    private boolean disabled;

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(final boolean disabled) {
        this.disabled = disabled;
    }
}
