package unnamed;

public final class ZoneFinder {

  private ZoneFinder() {
  }
}
