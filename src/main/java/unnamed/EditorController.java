package unnamed;

/**
 * Builds and paints the items of a clip's lane in an editor, through the editor's item factory.
 */
public class EditorController extends Component {

    private NoteLaneEditor context;
    private AbstractSlotContainer clip;
    private Lane lane;
    private EditorItemFactory factory;
    private boolean editable;
    private boolean wrapping;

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
        return controller;
    }
}
