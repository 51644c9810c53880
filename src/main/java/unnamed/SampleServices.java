package unnamed;

/**
 * The application's sample services: the source of the sample zones that the zone actions act on.
 */
public class SampleServices {
  private final SampleZoneContext zoneSource = new SampleZoneContext() {
  };

  /** The zones the sample zone actions work on. */
  public SampleZoneContext getZoneSource() {
    return zoneSource;
  }
}
