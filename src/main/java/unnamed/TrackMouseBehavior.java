/*
 * Makes a clip event widget a drag position source, with the widget as host and a fixed insertion
 * index of -1.
 */
package unnamed;

class TrackMouseBehavior implements DragPositionSource {
    final ClipEventWidget track;

    TrackMouseBehavior(ClipEventWidget track) {
        this.track = track;
    }

    @Override
    public Component getHost() {
        return track;
    }

    @Override
    public int getInsertionIndex() {
        return -1;
    }

    @Override
    public void moveTo(double x, double y) {
        track.getClipEvent().getRightTrim();
    }

}
