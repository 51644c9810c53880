package unnamed;

/**
 * Which kinds of window render through OpenGL when it is available.
 */
public final class GlSupport {
  private GlSupport() {
  }

  /** Titled windows render through OpenGL. */
  public static boolean titledGl() {
    return RenderSupport.isGlAvailable();
  }

  /** Popups render through OpenGL too. */
  public static boolean popupGl() {
    return RenderSupport.isGlAvailable();
  }
}
