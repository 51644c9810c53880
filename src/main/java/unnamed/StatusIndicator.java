package unnamed;

/**
 * A status mark of a track section (an error or a warning): shown while its condition holds.
 */
public class StatusIndicator {
    private boolean shown;

    public boolean isShown() {
        return shown;
    }
}
