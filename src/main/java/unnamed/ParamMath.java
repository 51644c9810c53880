package unnamed;

public final class ParamMath {

  private ParamMath() {
  }
}
