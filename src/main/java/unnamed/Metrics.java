package unnamed;

public enum Metrics {
  BASE
}
