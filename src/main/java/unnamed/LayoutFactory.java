package unnamed;

public final class LayoutFactory {

  private LayoutFactory() {
  }
}
