package unnamed;

import org.lwjgl.opengl.GL;
import org.lwjgl.opengl.GLCapabilities;

/**
 * How a rendered frame's pixels get into an OpenGL rectangle texture.
 */
public enum TextureUploadApproach {
  /** Through a pixel buffer object, so the upload runs asynchronously. */
  PIXEL_BUFFER_OBJECT("pixel-buffer-object"),
  /** Directly with glTexSubImage2D. */
  TEX_SUB_IMAGE("tex-sub-image");

  private final String name;

  TextureUploadApproach(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  /** The approach with the given config name, or null for an unknown name. */
  public static TextureUploadApproach fromName(String name) {
    for (TextureUploadApproach approach : values()) {
      if (approach.name.equalsIgnoreCase(name) || approach.name().equalsIgnoreCase(name)) return approach;
    }
    return null;
  }

  boolean isSupported(GLCapabilities caps) {
    if (!caps.GL_ARB_texture_rectangle) return false;
    return this != PIXEL_BUFFER_OBJECT || caps.GL_ARB_pixel_buffer_object;
  }

  /**
   * For the GL context current on this thread: the configured approach if the context supports
   * it, else the first supported one, or null when none is.
   */
  public static TextureUploadApproach detect() {
    final GLCapabilities caps = GL.getCapabilities();
    final TextureUploadApproach configured = OpenGlFlags.getTextureUploadApproach();
    if (configured != null && configured.isSupported(caps)) return configured;
    for (TextureUploadApproach approach : values()) {
      if (approach.isSupported(caps)) return approach;
    }
    return null;
  }
}
