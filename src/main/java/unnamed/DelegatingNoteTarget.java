/*
 * A drag position source hosted on a note canvas. It reports no insertion index (-1), and on each
 * move it ignores the coordinates and only refreshes the canvas.
 */
package unnamed;

class DelegatingNoteTarget implements DragPositionSource {
    final NoteCanvas target;

    DelegatingNoteTarget(NoteCanvas target) {
        this.target = target;
    }

    @Override // unnamed.DragPositionSource
    public Component getHost() {
        return this.target;
    }

    @Override // unnamed.DragPositionSource
    public int getInsertionIndex() {
        return -1;
    }

    @Override // unnamed.DragPositionSource
    public void moveTo(double x, double y) {
        this.target.refresh();
    }
}
