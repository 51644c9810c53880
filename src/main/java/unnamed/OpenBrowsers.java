package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The library browsers that are open on a project manager's libraries: a browser registers on
 * its first open and unregisters on its last close.
 */
public class OpenBrowsers {
    private final List<LibraryBrowser> browsers = new ArrayList<>();

    public void register(final LibraryBrowser browser) {
        assert !browsers.contains(browser);
        browsers.add(browser);
    }

    public void unregister(final LibraryBrowser browser) {
        assert browsers.contains(browser);
        browsers.remove(browser);
    }

    public List<LibraryBrowser> getBrowsers() {
        return Collections.unmodifiableList(browsers);
    }
}
