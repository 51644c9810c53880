package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The state of a browser: the content a library browser shows (an item or a file's metadata),
 * or the contents of a browser panel's tabs with the selected one.
 */
public class BrowserState extends StateBase {
    private final LibraryBrowser browser;
    private final List<ContentRef> contents;
    private int selected = -1;
    private boolean active;

    /** The state of a browser panel whose tabs show the contents. */
    public BrowserState(final List<ContentRef> contents) {
        super(null);
        this.browser = null;
        this.contents = new ArrayList<>(contents);
    }

    protected BrowserState(final LibraryBrowser browser, final Object content) {
        super(content);
        this.browser = browser;
        this.contents = new ArrayList<>();
    }

    /** The state of the library browser showing the content (an item or metadata). */
    public static BrowserState create(final LibraryBrowser browser, final Object content) {
        return new BrowserState(browser, content);
    }

    /** Makes this the state the browser shows. */
    public void activate() {
        active = true;
        notifyChanged();
    }

    public boolean isActive() {
        return active;
    }

    public LibraryBrowser getBrowser() {
        return browser;
    }

    public int getCount() {
        return contents.size();
    }

    /** The tab first selected: the first. */
    public int getDefaultIndex() {
        return contents.isEmpty() ? -1 : 0;
    }

    public void setSelected(final int index) {
        assert index >= -1 && index < contents.size();
        selected = index;
        notifyChanged();
    }

    public int getSelected() {
        return selected;
    }

    /** The project document the browser opens at, or null when it is tied to none. */
    private com.drarovan.flt.document.core.iface.ProjectDocument location;

    public com.drarovan.flt.document.core.iface.ProjectDocument getLocation() {
        return location;
    }

    public void setLocation(final com.drarovan.flt.document.core.iface.ProjectDocument location) {
        this.location = location;
        notifyChanged();
    }
}
