/*
 * Wraps a graphics bitmap for the control-surface extension API and can show it in a display
 * window. Calls arrive on the control-surface thread, and work on the window is handed to the
 * document thread through exec. The window is created there on first show and then reused, because
 * closing it only hides it. Rendering draws into the bitmap under a lock and then asks for the
 * window to be hidden.
 */
package unnamed;

import com.drarovan.extension.api.MemoryBlock;
import com.drarovan.extension.api.graphics.Bitmap;
import com.drarovan.extension.api.graphics.BitmapFormat;
import com.drarovan.extension.api.graphics.Renderer;
import com.drarovan.flt.app.StudioApplication;
import com.drarovan.flt.control_surface.proxy.ControlSurfaceObject;
import com.drarovan.flt.control_surface.proxy.ObjectThatWantsToInitAndDisposeOnEventThread;
import com.drarovan.graphics.GraphicsContext;
import com.drarovan.graphics.RenderTarget;
import com.drarovan.graphics.cairo.CairoBitmap;

import java.io.File;

public class ProxyBitmap extends ControlSurfaceProxy
        implements Bitmap, ObjectThatWantsToInitAndDisposeOnEventThread {

    public ProxyBitmap(ControlSurfaceObject object, com.drarovan.graphics.Bitmap bitmap, BitmapFormat format,
                       PortHandle memory) {
        super(object, bitmap);
        this.bitmap = bitmap;
        this.format = format;
        this.memory = memory;
    }

    @Override
    public void initOnEventThread() {

    }

    @Override
    public void disposeOnEventThread() {

        // Disposal closes the window only if a show ever created it.
        assert Assertions3.check(StudioApplication.getInstance().isMainThread());
        if (window != null) {
            window.close();
        }
    }

    @Override
    public void disposeOnControlSurfaceThread() {
        super.disposeOnControlSurfaceThread();

    }


    @Override
    public void showDisplayWindow() {
        assert Assertions3.check(isControlSurfaceThread());
        exec(this::showWindowOnDocumentThread);
    }

    private void showWindowOnDocumentThread() {

        assert Assertions3.check(isDocumentThread());
        if (this.window == null) {
            // Creation happens once; later shows reuse the same window, handle and close listener.
            this.window = DisplayWindow.create();
            // The close listener only hides the window, so the window object and handle survive
            // for the next show.
            this.window.setCloseListener(closeEvent -> onWindowClosed());
            this.handle = WindowHandle.create(renderTarget);
            this.window.setDelegate(handle);
        }

        this.window.setVisible(true);
        // The title is reapplied on each show, so a title set before the window existed still
        // takes effect.
        this.window.setTitle(title);
    }

    private void onWindowClosed() {
        assert Assertions3.check(isDocumentThread());

        if (window == null) {
            return;
        }
        window.setVisible(false);
    }

    @Override
    public void setDisplayWindowTitle(String string) {
        assert Assertions3.check(isControlSurfaceThread());
        exec(() -> applyTitle(string));
    }

    private void applyTitle(String string) {
        assert Assertions3.check(isDocumentThread());
        title = string == null ? "" : string;
        if (window != null) {
            this.window.setTitle(title);
        }
    }

    public void closeWindow() {
        assert Assertions3.check(isControlSurfaceThread());
        if (window != null) {
            // The null check runs on the control-surface thread; the hide itself runs later on the
            // document thread, and only if the window is visible.
            exec(this::closeWindowIfVisible);
        }
    }

    private void closeWindowIfVisible() {
        assert Assertions3.check(isDocumentThread());
        assert Assertions3.check(window != null);

        if (window.isVisible()) {
            handle.hide();
        }
    }

    @Override
    public void saveToDiskAsPPM(String string) {
        // Only a CairoBitmap can be saved; any other bitmap throws ClassCastException.
        CairoBitmap cairoBitmap = (CairoBitmap)bitmap;
        cairoBitmap.writePpm(new File(string));
    }

    @Override
    public int getWidth() {
        assert Assertions3.check(isControlSurfaceThread());
        return bitmap.getWidth();
    }

    @Override
    public int getHeight() {
        assert Assertions3.check(isControlSurfaceThread());
        return bitmap.getHeight();
    }

    @Override
    public BitmapFormat getFormat() {
        assert Assertions3.check(isControlSurfaceThread());
        return format;
    }

    @Override
    public MemoryBlock getMemoryBlock() {
        return this.memory;
    }

    @Override
    public void render(Renderer renderer) {
        assert Assertions3.check(isControlSurfaceThread());
        notNull(renderer, "renderer");
        // Locking on the bitmap serialises renders with anything else that locks it, and the pass
        // is closed in finally even when the renderer throws.
        synchronized (bitmap) {
            GraphicsContext graphicsContext = bitmap.createGraphicsContext();
            RenderPass renderPass = new RenderPass(this, graphicsContext);
            try {
                renderer.render(renderPass);
            } finally {
                renderPass.close();
            }
        }
        // After each render, a visible display window is hidden through closeWindow.
        closeWindow();
    }


    /**
     * Built from this proxy and handed to the WindowHandle when the window is first created.
     */
    private final RenderTarget renderTarget = new RenderTargetImpl(this);
    final com.drarovan.graphics.Bitmap bitmap;
    private final BitmapFormat format;

    private DisplayWindow window = null;
    private final PortHandle memory;
    private String title = "";
    private WindowHandle handle = null;
}
