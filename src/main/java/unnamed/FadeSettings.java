package unnamed;

/**
 * The fades of an audio event: their length and whether they are applied.
 */
public final class FadeSettings {
    private final double length;
    private final boolean enabled;

    public FadeSettings(final double length, final boolean enabled) {
        this.length = length;
        this.enabled = enabled;
    }

    /** The length of the fades, in seconds. */
    public double getAutoFadeLength() {
        return length;
    }

    public boolean isAutoFadeEnabled() {
        return enabled;
    }
}
