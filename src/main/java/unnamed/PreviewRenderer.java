package unnamed;

import com.drarovan.graphics.Canvas;
import com.drarovan.graphics.RenderTarget;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * Renders the preview image of a module file. This stand-in renders no module: it writes a blank
 * placeholder image of the preview's size and reports a blank image of that size.
 */
public abstract class PreviewRenderer {

    static final int WIDTH = 256;
    static final int HEIGHT = 160;

    private final CacheFile source;

    protected PreviewRenderer(CacheFile source) {
        this.source = source;
    }

    /**
     * Writes the preview of the source to the file as PNG.
     */
    public void render(File previewFile) throws IOException {
        final File parent = previewFile.getAbsoluteFile().getParentFile();
        if (parent != null)
            parent.mkdirs();
        final BufferedImage image = new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_ARGB);
        if (!ImageIO.write(image, "png", previewFile))
            throw new IOException("No PNG writer for preview " + previewFile);
        onPreviewCreated(new BlankImage());
    }

    protected abstract void onPreviewCreated(RenderTarget image);

    protected abstract void onPreviewChanged(RenderTarget image);

    /**
     * An image of the preview's size that draws nothing.
     */
    private static final class BlankImage implements RenderTarget {
        @Override
        public void reset() {
        }

        @Override
        public void attach(Canvas context, double x, double y) {
        }

        @Override
        public void detach(Canvas context, double x, double y) {
        }

        @Override
        public int getWidth() {
            return WIDTH;
        }

        @Override
        public int getHeight() {
            return HEIGHT;
        }
    }
}
