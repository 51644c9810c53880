package unnamed;

public final class TimelineMath {

  private TimelineMath() {
  }
}
