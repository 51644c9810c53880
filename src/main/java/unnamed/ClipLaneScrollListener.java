package unnamed;

/**
 * Keeps a timeline editor view's offset at the position its clip lane is scrolled to.
 */
class ClipLaneScrollListener implements EventListener {
    private final TimelineEditorView view;

    ClipLaneScrollListener(TimelineEditorView view) {
        this.view = view;
    }

    @Override
    public void eventOccurred(Object event) {
        final TrackRow row = view.getTrackRow();
        if (row != null)
            view.setViewOffset(row.getClipLane().getPosition());
    }
}
