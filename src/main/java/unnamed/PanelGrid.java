/*
 * Collects what callers hand a grid: the last component, button, box and timeline base given to
 * the matching add overload, plus two int values and a weight.
 */
package unnamed;

/**
 * Panel grid widget, as its callers build and set it up.
 */
public class PanelGrid extends Component {
    private Component component;
    /**
     * value and value2 are shared by all four add overloads, so the latest call sets them:
     * add(button, 1, 2) then add(box, 3, 4) leaves 3 and 4, with the button still kept.
     */
    private int value;
    private int value2;
    private Button button;
    private Box box;
    private AbstractTimelineBase abstractTimelineBase;
    private Object columns;
    private Object rows;
    private float weight;

    public PanelGrid() {
    }

    public void add(Component component, int value, int value2) {
        this.component = component;
        this.value = value;
        this.value2 = value2;
    }

    public void add(Button button, int value, int value2) {
        this.button = button;
        this.value = value;
        this.value2 = value2;
    }

    public void add(Box box, int value, int value2) {
        this.box = box;
        this.value = value;
        this.value2 = value2;
    }

    public void add(AbstractTimelineBase abstractTimelineBase, int value, int value2) {
        this.abstractTimelineBase = abstractTimelineBase;
        this.value = value;
        this.value2 = value2;
    }

    public Object getColumns() {
        return columns;
    }

    public Object getRows() {
        return rows;
    }

    public void setWeight(float factor) {
        this.weight = factor;
    }

    public static PanelGrid create() {
        return new PanelGrid();
    }
}
