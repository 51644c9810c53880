package unnamed;

/**
 * A row of components: each component added hangs below the box, laid out side by side.
 */
public class HorizontalBox extends Component {
    private final java.util.List<Object> children = new java.util.ArrayList<Object>();

    private final BooleanSetting2 shown = new BooleanSetting2(true);

    public HorizontalBox() {
        shown.addListener(event -> setVisible(shown.getBoolValue()));
    }

    public void add(PaddedBox paddedBox) {
        children.add(paddedBox);
        paddedBox.setParent(this);
    }

    public void add(IconButton iconButton) {
        children.add(iconButton);
        iconButton.setParent(this);
    }

    public void add(Component component) {
        children.add(component);
        component.setParent(this);
    }

    @Override
    protected com.drarovan.base.geom.LongSize measure() {
        return measureLine(getChildComponents(), false, 0);
    }

    @Override
    protected void layoutContent() {
        layoutInLine(getChildComponents(), false, 0, 0, -1, 0, 0, getWidth(), getHeight());
    }

    /** Whether the box is shown. */
    public BooleanSetting2 shownProperty() {
        return shown;
    }

    public static HorizontalBox create() {
        return new HorizontalBox();
    }

    /** Makes each child the box holds as high as the preset (the size of the row's buttons). */
    public void setChildSizing(final SizePreset preset) {
        for (Object child : children)
            if (child instanceof Component)
                ((Component) child).setHeight(preset);
        invalidateLayout();
    }
}
