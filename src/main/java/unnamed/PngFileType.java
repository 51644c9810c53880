/*
 * Singleton file type for PNG images, reporting the png extension, the image/png MIME type and a
 * fixed description. The arrays handed out are the static fields themselves, so a write into one
 * is seen by every later caller.
 */
package unnamed;

public class PngFileType extends FileTypeBase {
    private static final String[] extensions = {"png"};
    private static final String[] mimeTypes = {"image/png"};

    private static final PngFileType INSTANCE = new PngFileType();

    public static PngFileType getInstance() {
        return INSTANCE;
    }

    private PngFileType() {
    }

    @Override
    public String[] getExtensions() {
        return extensions;
    }

    @Override
    public String[] getMimeTypes() {
        return mimeTypes;
    }

    @Override
    public String getDescription() {
        return "PNG Image";
    }
}
