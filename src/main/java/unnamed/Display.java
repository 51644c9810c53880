package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The display settings of a device with remote controls: the main page selector, and selectors
 * of their own for cursors that filter the pages, one per filter and index.
 */
public class Display {

    private final MessageList pages;
    private final RemoteControlsPageSelector mainSelector;
    private final Map<String, RemoteControlsPageSelector> filteredSelectors = new HashMap<>();

    public Display(final MessageList pages) {
        this.pages = pages;
        this.mainSelector = new RemoteControlsPageSelector(pages);
    }

    public RemoteControlsPageSelector getMainRemoteControlsPageSelector() {
        return mainSelector;
    }

    public RemoteControlsPageSelector getRemoteControlsPageSelector(final String filter, final int index) {
        return filteredSelectors.computeIfAbsent(filter + "#" + index, key -> new RemoteControlsPageSelector(pages));
    }
}
