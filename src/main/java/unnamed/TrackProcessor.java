package unnamed;

/**
 * Processes the tracks and groups of a copy before they are inserted; can be switched off.
 */
public abstract class TrackProcessor {
  private boolean enabled = true;

  public boolean isEnabled() {
    return enabled;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  public abstract Track2 processTrack(Track2 track);

  public abstract TypedTreeGroup processGroup(TypedTreeGroup group);
}
