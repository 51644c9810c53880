package unnamed;

import com.drarovan.base.geom.LongSize;

/**
 * A panel that holds its children one after the other, gap apart: in a column, or in a row when it
 * is not vertical (as the row of a button beside its title that of makes). The children sit
 * across the line by the content alignment, and the line in spare room by the alignment along it.
 */
public class ContainerPanel extends Component {
    private ControlPainter controlPainter;
    private PaddedBox paddedBox;
    private float alignX;
    private float alignY;
    private float contentAlign;
    private boolean vertical = true;
    private int value;
    private IconButton iconButton;
    private TextLabel textLabel;

    public ContainerPanel() {
    }

    /** A row of the button and the label, value apart. */
    public ContainerPanel(int value, IconButton iconButton, TextLabel textLabel) {
        this.value = value;
        this.iconButton = iconButton;
        this.textLabel = textLabel;
        this.vertical = false;
        add(iconButton);
        add(textLabel);
    }

    public void add(Component component) {
        component.setParent(this);
    }

    public void add(PaddedBox paddedBox) {
        add((Component) paddedBox);
    }

    public void add(LoadingWidget loadingWidget) {
        add((Component) loadingWidget);
    }

    public void addComponent(ControlPainter controlPainter) {
        this.controlPainter = controlPainter;
        add((Component) controlPainter);
    }

    public void addComponent(PaddedBox paddedBox) {
        this.paddedBox = paddedBox;
        add((Component) paddedBox);
    }

    public void setAlignX(float factor) {
        this.alignX = factor;
        requestLayout();
    }

    public void setAlignY(float factor) {
        this.alignY = factor;
        requestLayout();
    }

    public void setContentAlign(float factor) {
        this.contentAlign = factor;
        requestLayout();
    }

    public void setVertical(boolean flag) {
        this.vertical = flag;
        requestLayout();
    }

    @Override
    protected void layoutContent() {
        layoutInLine(getChildComponents(), vertical, value, vertical ? alignY : alignX, contentAlign, 0, 0, getWidth(),
            getHeight());
    }

    @Override
    protected LongSize measure() {
        return measureLine(getChildComponents(), vertical, value);
    }

    public static ContainerPanel create() {
        return new ContainerPanel();
    }

    public static ContainerPanel of(int value, IconButton iconButton, TextLabel textLabel) {
        return new ContainerPanel(value, iconButton, textLabel);
    }
}
