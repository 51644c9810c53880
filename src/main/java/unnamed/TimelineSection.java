/*
 * Specialises ObservableToggle for a note timeline section. create runs base init with the six
 * collaborators and true, then afterInit, then finishCreation, and asserts the result is valid.
 * The grid model is a TimelineWidgetHacked built from the clip, the timeline model and the parent
 * panel. Lane items are ValueLaneWidgets whose bounds and dips-per-pitch are bound to the
 * section's. configureItem gives clip timelines their track settings. Other items get a note
 * source or a model, depending on the source type.
 */
package unnamed;

import com.drarovan.flt.widget.core.timeline.AbstractNoteTimeline;
import com.drarovan.flt.widget.core.timeline.ClipTimeline;
import com.drarovan.flt.widget.core.timeline.NoteTimelineWidget;
import com.drarovan.flt.widget.core.timeline.TimelineWidgetHacked;
import com.drarovan.flt.widget.core.timeline.ValueLaneWidget;

public class TimelineSection extends ObservableToggle {
    public static TimelineSection create(final TimelineModel host, final NoteClipboardDevice noteDevice,
                                         final Lane lane, final TimelineEditor editor, final ViewLayout layout, final NoteLaneEditor laneEditor) {
        final TimelineSection section = new TimelineSection();
        // Initialisation must finish before finishCreation and the validity check.
        section.initialize(host, noteDevice, lane, editor, layout, laneEditor);
        section.finishCreation();
        assert Assertions3.check(section.isValid());
        return section;
    }

    protected TimelineSection() {
    }

    protected final void initialize(final TimelineModel host, final NoteClipboardDevice noteDevice, final Lane lane,
                                    final TimelineEditor editor, final ViewLayout layout, final NoteLaneEditor laneEditor) {
        super.init(host, noteDevice, lane, editor, layout, laneEditor, true);
        afterInit();
    }

    protected TimelineWidgetHacked createTimelineWidget() {
        return TimelineWidgetHacked.create(getClip(), getEditorTimelineModel(), getParentPanel());
    }

    @Override
    protected Component createLaneItem(final Lane lane) {
        final TimelineEditor editor = lane.getContext().getEditor();
        // The widget takes its editor from the lane's context, not from the section.
        final ValueLaneWidget laneWidget = ValueLaneWidget.create((LaneTarget) lane, editor, getViewConfig(), isModelActive());
        // Binds the lane widget's bounds and scale to this section's properties.
        bindProperty(laneWidget.getBounds(), getBounds());
        bindProperty(laneWidget.getDipsPerPitch(), getDipsPerPitch());
        return laneWidget;
    }

    @Override
    protected void configureItem(final AbstractNoteTimeline item, final ClipTimelineView source) {
        super.configureItem(item, source);
        // Three cases: clip timelines use their track settings, note clipboard devices bind the
        // note source, and track note editors supply a model.
        if (!(item instanceof ClipTimeline)) {
            if (source instanceof NoteClipboardDevice) {
                final NoteClipboardDevice noteDevice = (NoteClipboardDevice) source;
                bindProperty(item.getSource(), noteDevice.getNoteSource());
            } else if (source instanceof TrackNoteEditor) {
                final TrackNoteEditor trackEditor = (TrackNoteEditor) source;
                // The model is the value returned from deactivating the track editor, cast to
                // TimelineModel.
                final TimelineModel model = (TimelineModel) trackEditor.deactivate().getValue();
                item.setModel(model);
            }
        } else {
            final ClipTimeline clipTimeline = (ClipTimeline) item;
            clipTimeline.setModel(((BaseClipEditor) clipTimeline.getClip()).getTrack().getSettings().getValue());
        }
    }

    @Override
    protected void onEnabledChanged(final boolean enabled) {
        // Only defers to the base hook.
        super.onEnabledChanged(enabled);
    }

    @Override
    protected NoteTimelineWidget createGridModel() {
        return createTimelineWidget();
    }

    /** The section's vertical scale in dips per pitch (10 as a timeline scale starts); its value lanes follow it. */
    private final DoubleProperty dipsPerPitch = new DoubleProperty(10.0);

    /**
     * The field is set during construction, which ends before create calls initialize, so lane
     * widgets bound during setup see a non-null property.
     */
    public DoubleProperty getDipsPerPitch() {
        return dipsPerPitch;
    }
}
