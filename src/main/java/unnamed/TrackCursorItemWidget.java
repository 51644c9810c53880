package unnamed;

/**
 * The widget of one item in the track cursor's list: it shows the item it was made for.
 */
public class TrackCursorItemWidget extends Component {
    private final TrackCursorItem item;

    protected TrackCursorItemWidget(final TrackCursorItem item) {
        this.item = item;
    }

    public static TrackCursorItemWidget create(final TrackCursorItem item) {
        return new TrackCursorItemWidget(item);
    }

    public TrackCursorItem getItem() {
        return item;
    }
}
