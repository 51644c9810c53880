package unnamed;

import java.util.Comparator;

/**
 * The lanes of an audio clip, as a container of lanes like an instrument clip's: its one audio
 * lane (an AudioClipContainer) holds the audio events that play the clip's sample.
 */
public class AudioNoteTimeline extends AbstractLaneContainer {

    public static AudioNoteTimeline create() {
        final AudioNoteTimeline timeline = new AudioNoteTimeline();
        timeline.finishCreation();
        return timeline;
    }

    protected AudioNoteTimeline() {
    }

    @Override
    public LaneModel getLaneModel() {
        return LaneModel.AUDIO;
    }

    /** The audio lane; an audio clip has one, so slot and index do not tell lanes apart. */
    @Override
    protected Lane createLane(final int slot, final int index) {
        return AudioClipContainer.create(TimeUnitFormat.BEATS, 0);
    }

    /** Lanes are ordered as a track orders the lanes of its clips: by channel, then key. */
    @Override
    protected Comparator getLaneComparator() {
        return NoteComparators.BY_POSITION;
    }
}
