/*
 * Copies the whole stream into a byte array at construction. Every paint and size call goes
 * through decoded(), which decodes on first use and keeps the result. reset drops the decoded
 * image, so the next call decodes the same bytes again.
 */
package unnamed;

import com.drarovan.graphics.Canvas;
import com.drarovan.graphics.RenderTarget;
import com.drarovan.graphics.cairo.CairoBitmap;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * An image read from a stream, decoded when it is first painted or measured, and drawn at the
 * given scale. PNG images are decoded; for other types there is no decoder here, so they have no
 * size and paint nothing.
 */
public class StreamRenderTarget implements RenderTarget {

    private final byte[] data;
    private final String type;
    private final double scale;
    private RenderTarget decoded;
    /**
     * Set on the first decode attempt whether or not it succeeded, so a failed or non-PNG decode
     * is not retried on every call until reset.
     */
    private boolean decodeTried;

    public StreamRenderTarget(InputStream stream, String type, double scale) throws IOException {
        this.data = stream.readAllBytes();
        this.type = type;
        this.scale = scale;
    }

    private RenderTarget decoded() {
        if (!decodeTried) {
            decodeTried = true;
            if ("png".equalsIgnoreCase(type)) {
                try {
                    decoded = CairoBitmap.readPng(new ByteArrayInputStream(data));
                } catch (IOException e) {
                    Checks.LOG.warn("Could not decode image", e);
                }
            }
        }
        return decoded;
    }

    @Override
    public void reset() {
        if (decoded != null) {
            decoded.reset();
            decoded = null;
        }
        decodeTried = false;
    }

    @Override
    public void attach(Canvas context, double x, double y) {
        final RenderTarget image = decoded();
        if (image != null) {
            context.save();
            context.translate(x, y);
            // Draws at the scaled width and height inside a saved and translated canvas, so the
            // offset does not carry over into later drawing.
            image.detach(context, getWidth(), getHeight());
            context.restore();
        }
    }

    @Override
    public void detach(Canvas context, double width, double height) {
        final RenderTarget image = decoded();
        if (image != null) {
            image.detach(context, width, height);
        }
    }

    @Override
    public int getWidth() {
        final RenderTarget image = decoded();
        // The decoded size is multiplied by the scale and rounded; for example, a 100 pixel wide
        // image at scale 1.5 reports 150.
        return image == null ? 0 : (int) Math.round(image.getWidth() * scale);
    }

    @Override
    public int getHeight() {
        final RenderTarget image = decoded();
        return image == null ? 0 : (int) Math.round(image.getHeight() * scale);
    }
}
