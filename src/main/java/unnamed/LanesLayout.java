package unnamed;

import com.drarovan.flt.widget.core.timeline.AudioEventLaneWidget;
import com.drarovan.flt.widget.core.timeline.AudioGainExpressionSequenceModel;
import com.drarovan.flt.widget.core.timeline.BeatMarkerTimelineWidget;
import com.drarovan.flt.widget.core.timeline.ClipCueMarkerTimelineWidget;
import com.drarovan.flt.widget.core.timeline.ClipTimeline;
import com.drarovan.flt.widget.core.timeline.OnsetLane;
import com.drarovan.flt.widget.core.timeline.TimelineContentArea;
import com.drarovan.flt.widget.core.timeline.TimelineLaneCore;

import java.util.ArrayList;
import java.util.List;

/**
 * State of an audio lanes layout widget: the slot container it lays out. Setters tell the
 * listeners of the property; store and apply only assign.
 *
 * Made for an audio clip shown in the clip editor, it lays out the lanes of the clip's audio lane
 * one under the other, their times in line: the cue markers, the beat markers, the onsets, the
 * events (the clip's audio with its fade handles, as high as the others leave), the fades, the
 * gain and the transpose lanes.
 */
public class LanesLayout extends AbstractTimelineBase {
    AbstractSlotContainer slotContainer;

    /** The lanes, top to bottom; the events lane takes the height the others leave. */
    private final List<Component> lanes = new ArrayList<>();
    private Component events;

    public LanesLayout() {
    }

    /** The lanes of the audio lane, over the clip container that shows its clip. */
    public static LanesLayout create(final AbstractSlotContainer container, final AbstractAudioLane lane,
        final ArrangerClip clip) {
        final LanesLayout layout = new LanesLayout();
        layout.slotContainer = container;
        final ClipCueMarkerTimelineWidget cues = ClipCueMarkerTimelineWidget.create(clip.getTimeSettings(null), false);
        cues.setSelection(container.getNoteSelection());
        layout.add(cues, 20);
        layout.add(BeatMarkerTimelineWidget.create(false, lane), 24);
        layout.add(OnsetLane.create(false, lane), 24);
        layout.events = layout.add(AudioEventLaneWidget.create(false, lane), 0);
        layout.add(TimelineContentArea.create(lane), 24);
        layout.add(AudioGainExpressionSequenceModel.create(lane), 48);
        layout.add(ClipTimeline.create2(false, lane, null), 48);
        return layout;
    }

    private Component add(final Component lane, final long height) {
        if (lane instanceof TimelineLaneCore) {
            ((TimelineLaneCore) lane).bindView((ClipTimelineView) slotContainer);
        }
        lane.setHeight(new FixedSize(height));
        lanes.add(lane);
        lane.setParent(this);
        return lane;
    }

    public AbstractSlotContainer getSlotContainer() {
        return slotContainer;
    }

    /** The lanes one under the other across the whole width; the events lane as high as the others leave. */
    @Override
    protected void layoutContent() {
        long others = 0;
        for (final Component lane : lanes) {
            if (lane != events) {
                others += lane.measuredHeight();
            }
        }
        long y = 0;
        for (final Component lane : lanes) {
            final long height = lane == events ? Math.max(0, getHeight() - others) : lane.measuredHeight();
            lane.setBounds(0, y, getWidth(), height);
            y += height;
        }
    }
}
