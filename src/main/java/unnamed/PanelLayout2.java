package unnamed;

/**
 * A stack of layers: the components it holds lie over each other, each placed in the whole stack
 * by its size rules and alignment, the first at the bottom.
 */
public class PanelLayout2 extends Component {
    private final java.util.List<Object> children = new java.util.ArrayList<Object>();
    private final BooleanSetting2 visibleModel = new BooleanSetting2(true);
    private Component[] components;
    private PaddedBox paddedBox;
    private ToggleButton toggleButton;
    private PaddedBox paddedBox1;

    public PanelLayout2() {
    }

    public PanelLayout2(Component[] components) {
        this.components = components;
        for (Component c : components) {
            add(c);
        }
    }

    public PanelLayout2(PaddedBox paddedBox) {
        this.paddedBox = paddedBox;
        add(paddedBox);
    }

    public PanelLayout2(ToggleButton toggleButton, PaddedBox paddedBox) {
        this.toggleButton = toggleButton;
        this.paddedBox = paddedBox;
        add(toggleButton);
        add(paddedBox);
    }

    public PanelLayout2(PaddedBox paddedBox, PaddedBox paddedBox1) {
        this.paddedBox = paddedBox;
        this.paddedBox1 = paddedBox1;
        add(paddedBox);
        add(paddedBox1);
    }

    public void add(Icon icon) {
        children.add(icon);
    }

    public void add(CountLabel countLabel) {
        children.add(countLabel);
    }

    public void addChild(FillPanel fillPanel) {
        children.add(fillPanel);
    }

    public void addChild(EditorStyle editorStyle) {
        children.add(editorStyle);
    }

    public BooleanSetting2 visible() {
        return visibleModel;
    }

    public static PanelLayout2 create() {
        return new PanelLayout2();
    }

    public static PanelLayout2 create(Component[] components) {
        return new PanelLayout2(components);
    }

    public static PanelLayout2 createLayer() {
        return new PanelLayout2();
    }

    public static PanelLayout2 createRow() {
        return new PanelLayout2();
    }

    public static PanelLayout2 stack(PaddedBox paddedBox) {
        return new PanelLayout2(paddedBox);
    }

    public static PanelLayout2 stack(PaddedBox paddedBox, PaddedBox paddedBox1) {
        return new PanelLayout2(paddedBox, paddedBox1);
    }

    public static PanelLayout2 stack(ToggleButton toggleButton, PaddedBox paddedBox) {
        return new PanelLayout2(toggleButton, paddedBox);
    }

    /** The components laid over each other, the first at the bottom. */
    public static PanelLayout2 stack(Component... layers) {
        return new PanelLayout2(layers);
    }

    private Spacing spacing = Spacing.none();

    /** Sets the space kept between the laid-out components. */
    public void setSpacing(Spacing spacing) {
        this.spacing = spacing;
        repaint();
    }

    /** Lays the component over the layers added before it. */
    public void add(Component component) {
        children.add(component);
        component.setParent(this);
    }
}
