package unnamed;

/**
 * Makes the track selected in a track panel the current one.
 */
class TrackSelectionHandler {
    private final TrackList list;
    private final Object selection;

    TrackSelectionHandler(final TrackList list, final Object selection) {
        this.list = list;
        this.selection = selection;
    }

    /** Makes the selected item the list's current track. */
    public void onSelected(final Object item) {
        list.setCurrentTrack(item);
    }

    public Object getSelection() {
        return selection;
    }
}
