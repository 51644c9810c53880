package unnamed;

/**
 * Makes the widget that shows a marker.
 */
public final class MarkerWidgets {
    private MarkerWidgets() {
    }

    public static LabelInfo create(final MarkerInfo marker) {
        final LabelInfo label = LabelInfo.of(marker.getName());
        label.setColor(marker.getColor());
        return label;
    }
}
