package unnamed;

import org.lwjgl.opengl.GL11;

/**
 * Resets the fixed-function OpenGL transform state of the current context.
 */
public final class GlState {
  private GlState() {
  }

  /** Both the projection and the model view matrix become the identity. */
  public static void reset() {
    GL11.glMatrixMode(GL11.GL_PROJECTION);
    GL11.glLoadIdentity();
    GL11.glMatrixMode(GL11.GL_MODELVIEW);
    GL11.glLoadIdentity();
  }
}
