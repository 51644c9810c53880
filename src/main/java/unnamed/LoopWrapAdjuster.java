/*
 * The lane is looked up by track and lane index and created if missing. The request's direction
 * picks the forward or the backward element list. The request's own element is never changed: a
 * copy is moved to offset through offset plus length before any clamping.
 */
package unnamed;

// Adds a copy of the request's element to the lane unless the lane already holds it; when clamping,
// the copy is kept between startLimit and endLimit.
final class LoopWrapAdjuster
        extends Adjuster {
    final boolean clamping;
    final double startLimit;
    final double endLimit;

    LoopWrapAdjuster(boolean clamping, double startLimit, double endLimit) {
        this.clamping = clamping;
        this.startLimit = startLimit;
        this.endLimit = endLimit;
    }

    @Override
    public void apply(AdjustRequest adjustRequest) {
        ClipEditorBase clipEditorBase = adjustRequest.getEditor();
        ClipElement clipElement = adjustRequest.getElement();
        boolean forward = adjustRequest.isForward();
        int laneIndex = adjustRequest.getLaneIndex();
        int trackIndex = adjustRequest.getTrackIndex();
        AbstractLaneContainer clip = clipEditorBase.getClip();
        Lane lane = clip.getOrCreateLane(trackIndex, laneIndex, true);
        TempoMap tempoMap = lane.getTempoMap();
        // Only the list for the current direction is checked, so an element held in the other list
        // still gets a copy.
        if (!(forward ? lane.getForwardElements() : lane.getBackwardElements()).contains(clipElement)) {
            clipElement = clipElement.copy();
            clipElement.setStart(adjustRequest.getOffset());
            clipElement.setEnd(clipElement.getStart() + adjustRequest.getLength());
            // Example with offset 2, length 4 and limits 3 to 5: start 2 is below 3, so
            // stretchToRange is given 3.
            if (this.clamping && clipElement.getStart() < this.startLimit) {
                clipElement.stretchToRange(this.startLimit, true, tempoMap, clipElement.getStart(), 0, lane);
                clipElement.attachTo(lane);
            }
            // This check comes after the start clamp, so it tests whatever end the stretch left;
            // an end of 6 is cut to 5.
            if (this.clamping && clipElement.getEnd() > this.endLimit) {
                clipElement.setEnd(this.endLimit);
                clipElement.relinkTo(lane);
            }
            if (forward) {
                lane.addForward(clipElement);
            } else {
                lane.addBackward(clipElement);
            }
        }
    }
}
