package unnamed;

import java.util.List;

/**
 * A selection among the remote control pages of a device, as its display settings keep it: the
 * pages come from the device, the current page is kept here.
 */
public class RemoteControlsPageSelector extends PageSelector {

    private final MessageList pages;
    private final ChangeSupport listeners = new ChangeSupport();
    private PageTarget currentPage;

    public RemoteControlsPageSelector(final MessageList pages) {
        this.pages = pages;
        this.currentPage = pages.isEmpty() ? null : (PageTarget) pages.get(0);
    }

    @Override
    public List getPages() {
        return pages.getValue();
    }

    @Override
    public PageTarget getCurrentPage() {
        return currentPage;
    }

    @Override
    public void setCurrentPage(final PageTarget page) {
        if (page != currentPage) {
            final PageTarget oldPage = currentPage;
            currentPage = page;
            listeners.fireValueChanged(this, page, oldPage);
        }
    }

    @Override
    public void addSelectedPageListener(final EventListener listener) {
        listeners.addListener(listener);
    }

    @Override
    public void removeSelectedPageListener(final EventListener listener) {
        listeners.removeListener(listener);
    }
}
