package unnamed;

import com.drarovan.graphics.GraphicsFactory;
import com.drarovan.graphics.NamedAsset;
import com.drarovan.graphics.cairo.CairoGraphicsSystem;
import com.drarovan.graphics.cairo.freetype.CairoFreeTypeFontSystem;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * The font faces of the user interface, loaded once each from the program's font resources.
 */
public class TextCache {

    private final IncludeSettings fontSource;
    private final GraphicsFactory graphics;
    private final Map<ZipPath, NamedAsset> faces = new HashMap<>();

    public TextCache(IncludeSettings fontSource, GraphicsFactory graphics) {
        this.fontSource = fontSource;
        this.graphics = graphics;
    }

    /** The face of the font file at the path, or the renderer's default face when the file cannot be loaded. */
    public synchronized NamedAsset load(ZipPath path) {
        NamedAsset face = faces.get(path);
        if (face == null) {
            final File file = fontSource.resolve(path).getRoot().getFile();
            final CairoGraphicsSystem system = graphics instanceof CairoGraphicsSystem
                ? (CairoGraphicsSystem) graphics : CairoFreeTypeFontSystem.getInstance();
            try {
                face = system.loadFontFile(file);
            } catch (IOException e) {
                Checks.LOG.warn("Could not load font " + path, e);
                face = system.getDefaultFontFace();
            }
            faces.put(path, face);
        }
        return face;
    }
}
