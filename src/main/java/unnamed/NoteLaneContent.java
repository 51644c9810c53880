package unnamed;

import com.drarovan.flt.widget.core.timeline.AbstractTimelineWidget4;
import com.drarovan.flt.widget.core.timeline.ClipTimelineWidget;

/**
 * What a MIDI editor shows for one note lane of a lane view: the timeline widget with the lane's
 * notes, built for the lane (read-only or not, as the lane was when the content was made; later
 * changes do not reach it). The lane view masks the widget with the editor overlay itself.
 */
public class NoteLaneContent extends Component {

    private final ClipTimelineWidget timelineWidget;

    public NoteLaneContent(final NoteSequenceLane view, final boolean readOnly, final AbstractAudioLane lane,
        final NoteTrackBase track, final EditorUi ui) {
        assert Assertions3.check(lane.getTrack() == track);
        this.timelineWidget = ClipTimelineWidget.create(readOnly, lane);
        setContent(timelineWidget);
    }

    /** The timeline widget with the lane's notes. */
    public AbstractTimelineWidget4 getTimelineWidget() {
        return timelineWidget;
    }
}
