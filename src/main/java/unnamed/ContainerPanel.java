package unnamed;

/**
 * Container panel widget, as its callers build and set it up.
 */
public class ContainerPanel extends Component {
    private final java.util.List<Object> children = new java.util.ArrayList<Object>();
    private ControlPainter controlPainter;
    private PaddedBox paddedBox;
    private float alignX;
    private float alignY;
    private float contentAlign;
    private boolean vertical;
    private int value;
    private IconButton iconButton;
    private TextLabel textLabel;

    public ContainerPanel() {
    }

    public ContainerPanel(int value, IconButton iconButton, TextLabel textLabel) {
        this.value = value;
        this.iconButton = iconButton;
        this.textLabel = textLabel;
    }

    public void add(Component component) {
        children.add(component);
    }

    public void add(PaddedBox paddedBox) {
        children.add(paddedBox);
    }

    public void add(LoadingWidget loadingWidget) {
        children.add(loadingWidget);
    }

    public void addComponent(ControlPainter controlPainter) {
        this.controlPainter = controlPainter;
    }

    public void addComponent(PaddedBox paddedBox) {
        this.paddedBox = paddedBox;
    }

    public void setAlignX(float factor) {
        this.alignX = factor;
    }

    public void setAlignY(float factor) {
        this.alignY = factor;
    }

    public void setContentAlign(float factor) {
        this.contentAlign = factor;
    }

    public void setVertical(boolean flag) {
        this.vertical = flag;
    }

    public static ContainerPanel create() {
        return new ContainerPanel();
    }

    public static ContainerPanel of(int value, IconButton iconButton, TextLabel textLabel) {
        return new ContainerPanel(value, iconButton, textLabel);
    }
}
