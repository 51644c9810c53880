package unnamed;

/**
 * Makes the detail editor of a track show the contents of the track.
 */
class TrackModeAction implements Runnable {
    private final TimelineEditorView view;
    private final TrackHandle track;

    TrackModeAction(TimelineEditorView view, TrackHandle track) {
        this.view = view;
        this.track = track;
    }

    @Override
    public void run() {
        track.getDetailMode().setBoolValue(true);
        view.repaint();
    }
}
