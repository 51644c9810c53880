package unnamed;

import java.net.URI;

/**
 * Content locator, as its callers use it.
 */
public class ContentLocator {
    private URI uRI;


    public void resolve(URI uRI) {
        this.uRI = uRI;
    }
}
