package unnamed;

/**
 * Horizontal box widget, as its callers build and set it up.
 */
public class HorizontalBox extends Component {
    private final java.util.List<Object> children = new java.util.ArrayList<Object>();

    private final BooleanSetting2 shown = new BooleanSetting2(true);

    public HorizontalBox() {
    }

    public void add(PaddedBox paddedBox) {
        children.add(paddedBox);
    }

    public void add(IconButton iconButton) {
        children.add(iconButton);
    }

    public void add(Component component) {
        children.add(component);
    }

    /** Whether the box is shown. */
    public BooleanSetting2 shownProperty() {
        return shown;
    }

    public static HorizontalBox create() {
        return new HorizontalBox();
    }

    /** Sizes each child the box holds by the preset. */
    public void setChildSizing(final SizePreset preset) {
        for (Object child : children)
            if (child instanceof Component)
                ((Component) child).setSizing(preset);
        repaint();
    }
}
