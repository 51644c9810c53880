package unnamed;

public interface MuteSoloControls extends ValueBase {
    /**
     * Sets the mute state of the implementation.
     */
    void setMuted(boolean muted);

    void setSoloed(boolean soloed);
}
