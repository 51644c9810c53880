/*
 * Callback that handles a URI together with the context it comes in.
 */
package unnamed;

import java.net.URI;

public interface UriHandler {
    void handle(URI uri, UriContext context);
}
