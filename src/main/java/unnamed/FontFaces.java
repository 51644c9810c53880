/*
 * Loads a font from a cache file on local disk through the Cairo FreeType font system and wraps it
 * as a face.
 */
package unnamed;

import com.drarovan.extension.api.graphics.FontFace;
import com.drarovan.graphics.NamedAsset;
import com.drarovan.graphics.cairo.freetype.CairoFreeTypeFontSystem;

import java.io.File;
import java.io.IOException;

/**
 * Loads the font faces controller extensions ask for.
 */
public final class FontFaces {

    private FontFaces() {
    }

    public static FontFace load(Object owner, CacheFile file) throws IOException {
        final File local = file.getFile();
        if (local == null) {
            throw new IOException("Fonts can only be loaded from local files: " + file);
        }
        final NamedAsset face = CairoFreeTypeFontSystem.getInstance().loadFontFile(local);
        // The face is a method reference to the loaded asset's getName.
        return face::getName;
    }
}
