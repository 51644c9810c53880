package unnamed;

/**
 * Makes the main part of a track header: the header control in a row made for the track.
 */
public final class TrackHeaders {
    private TrackHeaders() {
    }

    public static Component create(final Object track, final Component header) {
        final LayoutBox row = LayoutBox.row();
        if (header != null) {
            row.add(header);
        }
        return row;
    }
}
