package unnamed;

/**
 * Makes the detail editor of a track show the contents of its clip.
 */
class ClipModeAction implements Runnable {
    private final TimelineEditorView view;
    private final TrackHandle track;

    ClipModeAction(TimelineEditorView view, TrackHandle track) {
        this.view = view;
        this.track = track;
    }

    @Override
    public void run() {
        track.getDetailMode().setBoolValue(false);
        view.repaint();
    }
}
