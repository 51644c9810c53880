/*
 * Image file type with a single instance, giving the display name Image and the png, jpg and jpeg
 * extensions.
 */
package unnamed;

/**
 * The file type of images; there is one instance.
 */
public class ImageFileType extends FileType2 {

    private static final ImageFileType INSTANCE = new ImageFileType();

    public static ImageFileType getInstance() {
        return INSTANCE;
    }

    protected ImageFileType() {
    }

    @Override
    public String[] getExtensions() {
        // A new array on each call, so changes a caller makes stay with that caller.
        return new String[] { "png", "jpg", "jpeg" };
    }

    @Override
    public String getDisplayName() {
        return "Image";
    }
}
