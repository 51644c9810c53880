package unnamed;

/**
 * Shows an image, given by its path, in a box of a fixed size; with keepAspect the image keeps its
 * proportions inside the box.
 */
public class ImageWidget extends Component {
    private final Object image;
    private final boolean keepAspect;

    protected ImageWidget(Object image, int width, int height, boolean keepAspect) {
        this.image = image;
        this.keepAspect = keepAspect;
        setBounds(0, 0, width, height);
    }

    public static ImageWidget create(Object image, int width, int height, boolean keepAspect) {
        return new ImageWidget(image, width, height, keepAspect);
    }

    public Object getImage() {
        return image;
    }

}
