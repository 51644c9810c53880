package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds and paints the items of a clip's lane in an editor, through the editor's item factory:
 * the note item of the clip container, which takes the height the items under it leave, and under
 * it the parameter items of the notes' velocity and of their gain expression, each made for a
 * container of the same notes named after it, shown while the editor shows its expressions; then the
 * lane item of the section's lane, or, while the section has no lane, the clip's default item.
 */
public class EditorController extends Component {

    private NoteLaneEditor context;
    private AbstractSlotContainer clip;
    private Lane lane;
    private EditorItemFactory factory;
    private boolean editable;
    private boolean wrapping;
    private Component noteItem;
    private Component laneItem;
    private final List<Component> items = new ArrayList<>();

    protected EditorController() {
    }

    public static EditorController create(final NoteLaneEditor context, final AbstractSlotContainer clip, final Lane lane,
        final EditorItemFactory factory, final boolean editable, final boolean wrapping) {
        final EditorController controller = new EditorController();
        controller.context = context;
        controller.clip = clip;
        controller.lane = lane;
        controller.factory = factory;
        controller.editable = editable;
        controller.wrapping = wrapping;
        final ArrangerClip audio = ((ClipEditTarget) clip.getSlotState().getCurrentContext()).getClip();
        if (audio != null) {
            // An audio clip shows the lanes of its audio lane on the clip's track.
            controller.noteItem = LanesLayout.create(clip, new ClipAudioLane(clip.getTrack(), audio), audio);
            controller.addItem(controller.noteItem);
            return controller;
        }
        controller.noteItem = factory.createNoteItem(clip);
        controller.addItem(controller.noteItem);
        controller.addParameterItem("velocity");
        controller.addParameterItem(ExpressionType.GAIN.getName());
        if (lane == null) {
            // A section with no lane of its own shows the clip's default item: the view of its note lanes.
            controller.addItem(factory.createDefaultItem(clip));
        }
        return controller;
    }

    /**
     * The section's lane gets its lane item once the controller lies on the display: the factory takes
     * the editor from the timeline the lane lies in (the section), which has its editor only then.
     */
    @Override
    protected void onAttach() {
        super.onAttach();
        if (lane != null && laneItem == null) {
            laneItem = factory.createLaneItem(lane);
            addItem(laneItem);
        }
    }

    /** The parameter item of the parameter, made for a container of the clip container's notes named after it. */
    private void addParameterItem(final String parameter) {
        final NoteClipboardDevice notes = (NoteClipboardDevice) clip;
        final NoteClipboardDevice container = new NoteClipboardDevice(notes.getDocumentView(), (ObjectProvider) notes.getLayout(),
            notes.getNoteSource());
        container.getNameProperty().setValue(parameter);
        final Component item = factory.createParameterItem(container, parameter);
        final BooleanSetting2 shown = context.getEditorState().getExpressionsVisible();
        item.setVisible(Boolean.TRUE.equals(shown.getValue()));
        shown.addListener(event -> {
            item.setVisible(Boolean.TRUE.equals(shown.getValue()));
            requestLayout();
        });
        addItem(item);
    }

    private void addItem(final Component item) {
        items.add(item);
        item.setParent(this);
    }

    /**
     * The items, one under the other: each as high as it measures, the note item as high as the
     * others leave; the items under it lie under its viewport, so that their times line up.
     */
    @Override
    protected void layoutContent() {
        long others = 0;
        for (final Component item : items) {
            if (item != noteItem && item.isVisible()) {
                others += item.measuredHeight();
            }
        }
        final long notes = Math.max(0, getHeight() - others);
        noteItem.setBounds(0, 0, getWidth(), notes);
        final long left = noteItem instanceof ClipTimelineNode ? ((ClipTimelineNode) noteItem).getItemLeft() : 0;
        long y = notes;
        for (final Component item : items) {
            if (item != noteItem && item.isVisible()) {
                item.setBounds(left, y, getWidth() - left, item.measuredHeight());
                y += item.measuredHeight();
            }
        }
    }
}
