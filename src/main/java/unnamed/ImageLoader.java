package unnamed;

import com.drarovan.extension.api.graphics.Image;
import com.drarovan.graphics.GraphicsFactory;
import com.drarovan.graphics.RenderTarget;
import com.drarovan.graphics.cairo.freetype.CairoFreeTypeFontSystem;

import java.io.IOException;

/**
 * Loads images: those of the user interface from the program's resources, and those controller
 * extensions load from their files.
 */
public class ImageLoader {

    private final IncludeSettings resources;
    private final GraphicsFactory graphics;

    public ImageLoader(IncludeSettings resources, GraphicsFactory graphics) {
        this.resources = resources;
        this.graphics = graphics;
    }

    /** Loads the image at the path inside the program's resources. */
    public RenderTarget load(ZipPath path) throws IOException {
        return graphics.loadRenderTarget(resources.resolve(path).getRoot());
    }

    /** Loads the image in the file. */
    public RenderTarget load(CacheFile file) throws IOException {
        return graphics.loadRenderTarget(file);
    }

    /** Loads an image for a controller extension. */
    public static Image load(Object owner, CacheFile file) throws IOException {
        return load(owner, file, 1.0);
    }

    /** Loads an image for a controller extension, made for the given pixel density. */
    public static Image load(Object owner, CacheFile file, double density) throws IOException {
        final RenderTarget target = CairoFreeTypeFontSystem.getInstance().loadRenderTarget(file);
        return new Image() {
            @Override
            public int getWidth() {
                return (int) Math.round(target.getWidth() / density);
            }

            @Override
            public int getHeight() {
                return (int) Math.round(target.getHeight() / density);
            }
        };
    }
}
