package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The remote control pages of a device as one bank that steps through them: the pages of every
 * list of the device in order, the page selected among them, and the actions that select the
 * previous and the next page.
 */
public final class RemoteControlPageBank {
    private final DeviceModel device;
    private final RemoteControlPageList[] lists;
    private final DevicePanelSettings settings = new DevicePanelSettings();

    RemoteControlPageBank(final DeviceModel device, final RemoteControlPageList... lists) {
        this.device = device;
        this.lists = lists;
    }

    public DevicePanelSettings getSettings() {
        return settings;
    }

    /** Whether the pages can't be stepped through: the device takes no change now. */
    public boolean isLocked() {
        return !device.isWritable();
    }

    /** Every page of the device, list by list. */
    public List getPages() {
        final List all = new ArrayList();
        for (RemoteControlPageList list : lists)
            all.addAll(list.getPages());
        return all;
    }

    public Runnable previousPageAction() {
        return () -> step(-1);
    }

    public Runnable nextPageAction() {
        return () -> step(1);
    }

    /** Selects the page the offset away from the selected one; the first page when none is. */
    private void step(final int offset) {
        final List pages = getPages();
        if (pages.isEmpty())
            return;
        final int index = pages.indexOf(settings.getSelectedPage());
        final int next = index < 0 ? 0 : Math.max(0, Math.min(pages.size() - 1, index + offset));
        settings.selectedPage().select((RemoteControlPage) pages.get(next));
    }
}
