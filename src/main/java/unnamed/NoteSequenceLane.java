/*
 * Shows a note sequence lane: create builds a view, sets it up with the item and editor, lays it
 * out and activates it, in that order. For each audio lane, createComponent builds a MIDI editor
 * of fixed height holding a NoteLaneContent and lays a hidden key mask over its timeline widget.
 * Given an overlay, that widget picks up the track color or the overlay's lane.
 */
package unnamed;

import com.drarovan.base.geom.LongSize;
import com.drarovan.flt.widget.core.timeline.AbstractTimelineWidget4;
import com.drarovan.flt.widget.core.timeline.ClipTimelineWidget;
import com.drarovan.flt.widget.core.timeline.LaneTimelineWidget;

public class NoteSequenceLane extends LaneViewBase {
    protected NoteSequenceLane() {

    }

    protected final void init(AbstractSlotContainer item, NoteLaneEditor editor) {
        super.setup(item, editor);

        setupLayout();
    }

    public static NoteSequenceLane create(AbstractSlotContainer item, NoteLaneEditor editor) {
        NoteSequenceLane view = new NoteSequenceLane();
        view.init(item, editor);
        view.activate();

        // Holds only when activate left the view active, and is checked only with assertions
        // enabled.
        assert Assertions3.check(view.isActive());

        return view;

    }

    @Override
    public Component createComponent(AbstractAudioLane track) {
        // The one-argument form always passes true.
        return  createComponent(track, true);
    }

    @Override
    protected Component createComponent(AbstractAudioLane item, boolean dummy) {
        EditorUi ui = getItem().getUi();
        NoteTrackBase track = item.getTrack();

        AbstractDocumentView docView = track.getDocumentView();

        boolean readOnly = isReadOnly();

        String name = docView.getDocument().getTitleProperty().getValue();

        // The document title must be set; it is read only for this check.
        assert Assertions3.check(name != null);

        MidiEditor midiEdit = MidiEditor.create();
        midiEdit.setContent(new NoteLaneContent(this, readOnly, item, track, ui));
        // Each editor gets the same fixed height of 45.
        midiEdit.setHeight(new FixedSize(45L));

        createMask(midiEdit.getTimelineWidget(), ui.getOverlay());

        return midiEdit;
    }

    protected KeyMask createMask(AbstractTimelineWidget4 destPane, EditorOverlay readOnlyMask) {
        KeyMask midiMask = KeyMask.create(destPane);

        midiMask.setPaint(ThemeColors.background());
        midiMask.setVisible(false);
        midiMask.setClipped(true);

        // With no overlay, the mask keeps its plain background setup and the widget is left alone.
        if (readOnlyMask != null) {
            updateWidget(midiMask.getLayer().getTimelineWidget(), readOnlyMask);
        }

        return midiMask;
    }

    // Carries the track color or the overlay's lane over to an attached timeline widget.
    private void updateWidget(AbstractTimelineWidget4 widget, Overlay overlay) {
        // A detached widget is left unchanged; a lane widget changes only when the overlay is a
        // LaneOverlay, and other pairings change nothing.
        if (widget.isAttached()) {
            if (widget instanceof ClipTimelineWidget) {
                ClipTimelineWidget clipWidget = (ClipTimelineWidget) widget;
                clipWidget.setColor(clipWidget.getTrack().getColorSetting().getColor().get());
            } else if (widget instanceof LaneTimelineWidget && overlay instanceof LaneOverlay) {
                ((LaneTimelineWidget) widget).setLane((LaneModel) ((LaneOverlay) overlay).getLane().getValue());
            }
        }
    }


    @Override
    protected LongSize getPreferredSize() {
        return LongSize.zero();
    }

}
