package unnamed;

import java.net.URI;

/**
 * An image that links to a page: opening it opens the page in the browser.
 */
public class LinkedImage extends ImageWidget {
    private final URI link;

    protected LinkedImage(Object image, int width, int height, boolean keepAspect, URI link) {
        super(image, width, height, keepAspect);
        this.link = link;
    }

    public static LinkedImage create(Object image, int width, int height, boolean keepAspect, URI link) {
        return new LinkedImage(image, width, height, keepAspect, link);
    }


    /** Opens the linked page. */
    public void open() {
        AppContext.getServices().openUrl(this, link.toString());
    }
}
