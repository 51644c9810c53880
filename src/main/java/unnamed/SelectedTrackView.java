package unnamed;

import com.drarovan.flt.document.core.iface.ProjectDocument;

import java.util.List;

/**
 * The view of a panel that shows the document's selected track, made anew as the document's track
 * selection changes and as an edit changes the track's name: the inspector shows the track's name
 * and its widget (its mute and solo, the knob of its pan and the fader of its volume, as a mixer
 * strip shows them), the detail panel the track's name and where each of its clips lies (start and
 * end, in beats); a group track shows its name. While the document's selection is one clip of a lane, the inspector
 * shows that clip in the clip inspector (ClipInspectorSection) instead, made again after each edit.
 */
public class SelectedTrackView extends PanelView implements PanelNode {

    private final TrackSelection selection;
    private final ProjectDocument document;
    private final boolean detail;
    private final EventListener selectionListener = event -> showSelectedTrack();
    private final BooleanValue2 clipSelectionObserver = new BooleanValue2() {
        @Override
        public void insertedItems(final MessageList list, final int index, final int count) {
            showSelectedTrack();
        }
    };
    private Object shown;
    private String shownName;

    protected SelectedTrackView(final DocumentViewController controller, final boolean detail) {
        this.document = controller.getDocumentWindow().getDocument();
        this.selection = document.getDocumentView().getTrackSelection();
        this.detail = detail;
        showSelectedTrack();
    }

    public static SelectedTrackView create(final DocumentViewController controller, final boolean detail) {
        return new SelectedTrackView(controller, detail);
    }

    private void showSelectedTrack() {
        final Object item = document.getSelectionList().size() == 1 ? document.getSelectionList().get(0) : null;
        if (!detail && item instanceof Clip && ((Clip) item).getParent() != null) {
            shown = item;
            shownName = null;
            setContent(ClipInspectorSection.create((Clip) item, true, document));
            return;
        }
        // A track that an undo took out of the project is shown as no track.
        final Object primary = selection.getPrimaryTrack();
        final Object track = primary instanceof TypedNode && ((TypedNode) primary).findAncestor(TypedTreeGroup.class) != null
            ? primary : null;
        final String name = track != null ? ((com.drarovan.flt.document.core.iface.TrackBase) track).getDisplayName() : "";
        if (track == shown && name.equals(shownName) && getContentComponent() != null) {
            return;
        }
        shown = track;
        shownName = name;
        final LayoutBox column = LayoutBox.column();
        column.setSpacing(4L);
        column.add(TextLabel.create(name));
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

    /** The view follows the track selection and the history while it is on a display (it catches up as it comes back). */
    @Override
    protected void onAttached(final DisplayHost host) {
        super.onAttached(host);
        selection.getModel().getSelection().addListener(selectionListener);
        document.getCanUndo().addListener(selectionListener);
        document.getSelectionList().addObserver(clipSelectionObserver);
        showSelectedTrack();
    }

    @Override
    protected void onDetached() {
        selection.getModel().getSelection().removeListener(selectionListener);
        document.getCanUndo().removeListener(selectionListener);
        document.getSelectionList().removeObserver(clipSelectionObserver);
        super.onDetached();
    }
}
