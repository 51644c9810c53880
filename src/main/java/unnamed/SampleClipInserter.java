package unnamed;

/**
 * Inserts a sample clip made from a parameter's content into the container's current note track.
 */
class SampleClipInserter {

    final AbstractSlotContainer owner;
    final AbstractAudioLane lane;
    final Parameter2 content;
    final double start;
    final double end;

    SampleClipInserter(final AbstractSlotContainer owner, final AbstractAudioLane lane, final Parameter2 content, final double start, final double end) {
        this.owner = owner;
        this.lane = lane;
        this.content = content;
        this.start = start;
        this.end = end;
    }

    void execute() {
        final NoteTrackBase item = owner.getCurrentItem();
        if (item != null) {
            item.insertSampleClip(lane, content, start, end);
        }
    }
}
