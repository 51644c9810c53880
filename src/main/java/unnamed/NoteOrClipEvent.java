package unnamed;

/**
 * A note or a clip on a timeline: an enduring event that can be switched off.
 */
public class NoteOrClipEvent extends EnduringEventNode {

    private boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
