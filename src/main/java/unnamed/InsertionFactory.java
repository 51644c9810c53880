package unnamed;

public final class InsertionFactory {

  private InsertionFactory() {
  }
}
