package unnamed;

import com.drarovan.base.geom.LongRectangle;
import com.drarovan.graphics.GraphicsContext;
import com.drarovan.graphics.PixelFormat;
import com.drarovan.windowing_system.RenderTarget;
import com.drarovan.windowing_system.TopLevelWindowHandle;

import java.util.List;

/**
 * Paces the OpenGL render loop of a window and gives it its render target. The target draws into
 * a bitmap of the window's display; a frame counts as shown once its regions are flushed.
 */
public class FrameScheduler {
  private final TopLevelWindowHandle window;
  private volatile boolean stopped;
  private long frameStart;

  public FrameScheduler(TopLevelWindowHandle window) {
    this.window = window;
  }

  public RenderTarget createTarget() {
    return new BitmapTarget();
  }

  public void beginFrame() {
    stopped = false;
    frameStart = System.currentTimeMillis();
  }

  public long getFrameStart() {
    return frameStart;
  }

  /** Sleeps until the given time in milliseconds, unless the scheduler is stopped. */
  public void waitUntil(long time) {
    long now;
    while (!stopped && (now = System.currentTimeMillis()) < time) {
      try {
        Thread.sleep(time - now);
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
        return;
      }
    }
  }

  public void stop() {
    stopped = true;
  }

  private final class BitmapTarget implements RenderTarget {
    private com.drarovan.graphics.Bitmap bitmap;
    private int width;
    private int height;

    @Override
    public void setSize(int width, int height) {
      this.width = width;
      this.height = height;
      if (bitmap != null && (bitmap.getWidth() < width || bitmap.getHeight() < height)) {
        bitmap.dispose();
        bitmap = null;
      }
      if (bitmap == null && width > 0 && height > 0) {
        bitmap = window.getDisplay().getGraphics().createBitmap(width, height, PixelFormat.ARGB32);
      }
    }

    @Override
    public int getWidth() {
      return width;
    }

    @Override
    public int getHeight() {
      return height;
    }

    @Override
    public boolean isReady() {
      return bitmap != null;
    }

    @Override
    public GraphicsContext getGraphics() {
      return bitmap.getGraphics();
    }

    @Override
    public void flushRegions(List<LongRectangle> regions, boolean scheduled) {
      // The drawn regions stay in the bitmap; there is no texture to hand them on to.
    }

    /** The bitmap is not uploaded to a texture, so no texture is drawn. */
    @Override
    public int getTextureId() {
      return -1;
    }
  }
}
