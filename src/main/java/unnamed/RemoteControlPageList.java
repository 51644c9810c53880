package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;

/**
 * One of a device's lists of remote control pages, such as the pages its preset adds or those of
 * its modules. The preset's list takes new pages and gives pages up, unless the device can't be
 * changed; listeners hear each change of the list.
 */
public final class RemoteControlPageList {
    private final DeviceModel device;
    private final boolean presetPages;
    private final List pages = new ArrayList();
    private final ChangeSupport listeners = new ChangeSupport();

    RemoteControlPageList(final DeviceModel device, final boolean presetPages) {
        this.device = device;
        this.presetPages = presetPages;
    }

    /** Whether the list holds the pages of the device's preset. */
    public boolean isPresetPages() {
        return presetPages;
    }

    /** The pages in order, as a view that follows the list. */
    public List getPages() {
        return Collections.unmodifiableList(pages);
    }

    public Stream stream() {
        return new ArrayList(pages).stream();
    }

    /** Whether the pages can't be changed: the device takes no change now. */
    public boolean isLocked() {
        return !device.isWritable();
    }

    /** Adds an empty page after the last one, named by its number. */
    public RemoteControlPage addPage() {
        return addPage("Page " + (pages.size() + 1), new ArrayList());
    }

    /** Adds a page of the name whose controls are mapped to the parameters, after the last one. */
    public RemoteControlPage addPage(final String name, final List parameters) {
        assert !isLocked();
        final RemoteControlPage page = new RemoteControlPageItem(name, this, parameters);
        pages.add(page);
        listeners.fireValueChanged(this, page, null);
        return page;
    }

    public void removePage(final RemoteControlPage page) {
        assert !isLocked();
        if (pages.remove(page))
            listeners.fireValueChanged(this, null, page);
    }

    public void addListener(final EventListener listener) {
        listeners.addListener(listener);
    }

    public void removeListener(final EventListener listener) {
        listeners.removeListener(listener);
    }
}
