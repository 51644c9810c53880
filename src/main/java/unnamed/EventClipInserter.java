/*
 * Captures a lane, an event and a start and end time, then on execute inserts a clip made from
 * them into the owner's current note track, doing nothing when there is none.
 */
package unnamed;

/**
 * Inserts a clip made from an event into the container's current note track.
 */
class EventClipInserter {

    final AbstractSlotContainer owner;
    final AbstractAudioLane lane;
    final EventSpec event;
    final double start;
    final double end;

    EventClipInserter(final AbstractSlotContainer owner, final AbstractAudioLane lane, final EventSpec event, final double start, final double end) {
        this.owner = owner;
        this.lane = lane;
        this.event = event;
        this.start = start;
        this.end = end;
    }

    void execute() {
        // The current item is looked up only when execute runs, so the clip goes to whichever
        // track is current at that moment.
        final NoteTrackBase item = owner.getCurrentItem();
        if (item != null) {
            item.insertEventClip(lane, event, start, end);
        }
    }
}
