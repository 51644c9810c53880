/*
 * Wraps a render target as image content; of creates it and getImage returns that same target.
 */
package unnamed;

import com.drarovan.graphics.RenderTarget;

/**
 * Content that shows an image.
 */
public final class ImageContent {

    private final RenderTarget image;

    /**
     * Private, so instances come only from of.
     */
    private ImageContent(RenderTarget image) {
        this.image = image;
    }

    public static ImageContent of(RenderTarget image) {
        return new ImageContent(image);
    }

    public RenderTarget getImage() {
        return image;
    }
}
