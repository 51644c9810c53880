package unnamed;

public final class InsertEvents {

  private InsertEvents() {
  }
}
