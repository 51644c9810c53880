package unnamed;

public final class TrackNames {

  private TrackNames() {
  }
}
