package unnamed;

/**
 * The display of a curve value: a curve of one type, with a title, the model it shows (when its
 * owner is a curve source) and the area in which it is edited.
 */
public class CurveView extends Component {
    private final Object curveType;
    private final EditorArea editorArea = new EditorArea();
    private String title = "";
    private CurveModel model;
    private Object style;

    protected CurveView(final Object curveType) {
        this.curveType = curveType;
        setContent(editorArea);
    }

    public static CurveView create(final Object curveType) {
        return new CurveView(curveType);
    }

    public Object getCurveType() {
        return curveType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(final String title) {
        this.title = title != null ? title : "";
        repaint();
    }

    public CurveModel getModel() {
        return model;
    }

    public void setModel(final CurveModel model) {
        this.model = model;
        repaint();
    }

    public EditorArea getEditorArea() {
        return editorArea;
    }

    public Object getStyle() {
        return style;
    }

    public void setStyle(final Object style) {
        this.style = style;
        repaint();
    }
}
