package unnamed;

/**
 * The root of the items a display host shows: made when the first item is shown, it follows the
 * display's events and is refreshed when more items come.
 */
public class RootItem implements DisplayListener {

    private final DisplayHost host;
    private int refreshCount;
    private DisplayEvent lastEvent;

    public RootItem(DisplayHost host) {
        this.host = host;
    }

    public DisplayHost getHost() {
        return host;
    }

    /** Takes note that the items changed. */
    public void refresh() {
        refreshCount++;
    }

    public int getRefreshCount() {
        return refreshCount;
    }

    @Override
    public void onDisplayEvent(DisplayEvent event) {
        lastEvent = event;
    }

    public DisplayEvent getLastEvent() {
        return lastEvent;
    }
}
