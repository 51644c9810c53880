/*
 * Renders a scene off-screen into a bitmap and saves it as an image file, skipping files that are
 * newer than their source. refreshFile sends the work through one queue shared by every instance.
 * renderToFile checks freshness, creates the source, has the render thread build and paint the
 * scene, and waits for the bitmap through a future. It then runs the hooks, writes the file and
 * releases the bitmap. Subclasses provide the source, the scene and renderSource, and may override
 * the timestamp, scale and painting hooks.
 */
package unnamed;

import com.drarovan.graphics.Bitmap;
import com.drarovan.graphics.CompositeOperator;
import com.drarovan.graphics.GraphicsContext;
import com.drarovan.graphics.GraphicsFactory;
import com.drarovan.graphics.PixelFormat;
import com.drarovan.graphics.RenderTarget;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.CompletableFuture;

public abstract class ThumbnailWriter {
   /**
    * Static, so every writer shares this queue; it takes the file together with the task to run.
    */
   private static final AbstractEventListener throttler =
      new RetryingTaskQueue(10, RetryPolicy.ONLY_ONCE_IF_ERROR);

   public void refreshFile(File file) throws IOException {
      assert Checks2.check(file != null);
      try {
         throttler.dispatch(file, () -> {
            renderToFile(file);
         });
      } catch (IOException e) {
         // An IOException reaches the caller unchanged, while any other exception is printed and
         // not rethrown (the assert fails only when assertions are enabled).
         throw e;
      } catch (Exception e) {
         assert Checks2.check(false);
         e.printStackTrace();
      }
   }

   private void renderToFile(File file) throws IOException {
      if (file.isFile()) {
         // An existing file is kept unless it is older than the source
         boolean upToDate = true;
         long timestamp = getSourceTimestamp();
         // A timestamp of 0 means unknown, so an existing file is then always kept. For example, a
         // file modified at 1000 with a source at 2000 is rendered again.
         if (timestamp != 0 && file.lastModified() < timestamp) {
            upToDate = false;
         }
         if (upToDate) {
            return;
         }
      }

      Object source = createSource();
      CompletableFuture<Bitmap> bitmapFuture = new CompletableFuture<>();
      // The calling thread blocks on get below until the render thread completes the future, and a
      // failure on either task reaches it as an IOException.
      AppContext.getInstance().invokeOnRenderThread(() -> {
            try {
               renderOnRenderThread(source, bitmapFuture);
            } catch (Throwable t) {
               bitmapFuture.completeExceptionally(t);
            }
         }
      );
      Bitmap surface;
      try {
         surface = bitmapFuture.get();
      } catch (Exception e) {
         throw new IOException(e);
      }
      onBitmapCreated(surface);
      renderSource(source);

      assert Checks2.check(surface != null);

      // getParentFile is null for a bare file name, in which case no directories are created.
      File parentFile = file.getParentFile();
      if (parentFile != null) {
         parentFile.mkdirs();
      }

      try {
         surface.save(file);
         assert Checks2.check(file.isFile());
      } catch (IOException e) {
         // Deleting a partly written file matters because the freshness check would otherwise keep
         // it as up to date.
         file.delete();
         throw e;
      } finally {
         // Runs whether saving succeeded or failed.
         releaseBitmap(surface);
      }
   }

   protected void onBitmapCreated(RenderTarget bitmap) {
      // Hook called once the bitmap has been rendered
   }

   protected void releaseBitmap(RenderTarget bitmap) {
      // Releases the bitmap after it has been written
      bitmap.reset();
   }

   private void renderOnRenderThread(Object source, CompletableFuture<Bitmap> future) {
      AppContext appContext = AppContext.getInstance();
      assert Checks2.check(appContext.isRenderThread()); // Render Thread expected
      Component component = createScene(source);
      DisplayHost displayHost = appContext.getDisplayHost();
      ScenePainter painter = ScenePainter.obtain();
      double scale = getPixelScale();
      painter.setRoot(component);
      painter.setDisplayHost(displayHost);
      // The initial event and the pending updates run before painting, so the component's width
      // and height are current when the bitmap is sized.
      painter.dispatch(ChangeEvent2.INITIAL);
      appContext.processPendingUpdates();
      painter.setOffscreen(true);
      // Density is the scale times 4, truncated: 1 gives 4 and 1.5 gives 6.
      painter.setDensity((int) (scale * 4));
      // Painting is queued as a further render-thread task rather than run inline.
      appContext.invokeOnRenderThread(() -> {
       try {
         GraphicsFactory genericCtx = displayHost.getGraphicsContext();
         int cWidth = (int) component.getWidth();
         int cHeight = (int) component.getHeight();
         Bitmap bitmap = genericCtx.createBitmap(cWidth, cHeight, PixelFormat.ARGB32);
         GraphicsContext painterCtx = bitmap.createGraphics();
         painterCtx.setScale(scale);
         painterCtx.rectangle(0L, 0L, cWidth, cHeight);
         painterCtx.setColor(Colors.TRANSPARENT);
         // With SOURCE the transparent fill replaces pixels instead of blending, and OVER is
         // restored before the background and component are painted on top.
         painterCtx.setOperator(CompositeOperator.SOURCE); // clear replaces the previous pixels
         painterCtx.fill();
         paintBackground(painterCtx, component, cWidth, cHeight);
         painterCtx.setOperator(CompositeOperator.OVER);
         component.paint(painterCtx);
         paintForeground(painterCtx, component, cWidth, cHeight);
         painterCtx.dispose();
         // done render phase
         painter.finish();
         future.complete(bitmap);
       } catch (Throwable t) {
         future.completeExceptionally(t);
       }
      });
   }

   /**
    * The default of 0 turns off the freshness check, so any existing file is kept.
    */
   protected long getSourceTimestamp() {
      return 0;
   }

   protected abstract Object createSource() throws IOException;

   protected abstract void renderSource(Object source);

   protected abstract Component createScene(Object source);

   protected void paintBackground(GraphicsContext painterCtx, Component component, int cWidth, int cHeight) {
      assert Checks2.check(AppContext.getInstance().isRenderThread());
   }

   protected void paintForeground(GraphicsContext painterCtx, Component component, int cWidth, int cHeight) {
      assert Checks2.check(AppContext.getInstance().isRenderThread());
   }

   protected double getPixelScale() {
      return 1;
   }
}
