package unnamed;

/**
 * A window that shows one image, used by tests to show images they loaded.
 */
public class ImageWindow {

    private ImageContent content;
    private boolean visible;

    public static ImageWindow create() {
        return new ImageWindow();
    }

    public void setContent(ImageContent content) {
        this.content = content;
    }

    public ImageContent getContent() {
        return content;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    public void close() {
        visible = false;
        content = null;
    }
}
