package unnamed;

/**
 * The state of a track that clip actions carry over to the clips they create: its modulation
 * amount, automation value and time.
 */
public class TrackState extends ChannelTrackBase {
  private final ModulationAmountParameter modulation;
  private final AutomationValue automation;
  private final TimeValue time;

  /** A state with nothing to carry over. */
  public static TrackState createEmpty() {
    return new TrackState(null, null, null);
  }

  public TrackState(ModulationAmountParameter modulation, AutomationValue automation, TimeValue time) {
    this.modulation = modulation;
    this.automation = automation;
    this.time = time;
  }

  public ModulationAmountParameter getModulation() {
    return modulation;
  }

  public AutomationValue getAutomation() {
    return automation;
  }

  public TimeValue getTime() {
    return time;
  }
}
