package unnamed;

import com.drarovan.flt.document.core.iface.ProjectDocument;

import java.util.List;

/**
 * The view of a panel that shows the document's selected track, made anew as the document's track
 * selection changes: the inspector shows the track's name and its widget (the knob of its pan and
 * the fader of its volume, as a mixer strip shows them), the detail panel the track's name and
 * where each of its clips lies (start and end, in beats).
 */
public class SelectedTrackView extends PanelView implements PanelNode {

    private final TrackSelection selection;
    private final boolean detail;
    private final EventListener selectionListener = event -> showSelectedTrack();
    private Object shown;

    protected SelectedTrackView(final DocumentViewController controller, final boolean detail) {
        final ProjectDocument document = controller.getDocumentWindow().getDocument();
        this.selection = document.getDocumentView().getTrackSelection();
        this.detail = detail;
        selection.getModel().getSelection().addListener(selectionListener);
        showSelectedTrack();
    }

    public static SelectedTrackView create(final DocumentViewController controller, final boolean detail) {
        return new SelectedTrackView(controller, detail);
    }

    private void showSelectedTrack() {
        final Object track = selection.getPrimaryTrack();
        if (track == shown && getContentComponent() != null) {
            return;
        }
        shown = track;
        final LayoutBox column = LayoutBox.column();
        column.setSpacing(4L);
        column.add(TextLabel.create(track instanceof TrackBase ? ((TrackBase) track).getLabel() : ""));
        if (track instanceof MidiNoteTarget && !detail) {
            column.add(WidgetAdjuster.create((MidiNoteTarget) track, false));
        } else if (track instanceof Track2) {
            for (final Object clip : (List<?>) ((Track2) track).getClips()) {
                if (clip instanceof TreeItem) {
                    column.add(TextLabel.create(((TreeItem) clip).getStart() + " - " + ((TreeItem) clip).getEnd()));
                }
            }
        }
        setContent(column);
    }

    @Override
    public void dispose() {
        selection.getModel().getSelection().removeListener(selectionListener);
        super.dispose();
    }
}
