package unnamed;

/**
 * Whether windows may render through OpenGL.
 */
public final class RenderSupport {
  private RenderSupport() {
  }

  /** OpenGL is available unless the configuration turned it off. */
  public static boolean isGlAvailable() {
    return OpenGlFlags.isOpenGlEnabled();
  }
}
