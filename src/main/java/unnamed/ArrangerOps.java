package unnamed;

public final class ArrangerOps {

  private ArrangerOps() {
  }
}
