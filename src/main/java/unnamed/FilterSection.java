package unnamed;

/**
 * One filter of a browser overview: the filter's container, its view, and a header that shows the
 * filter's label; a selected section is the open one.
 */
public class FilterSection extends Component {
    private final Container container;
    private final Component view;
    private final TextLabel header = TextLabel.create("");
    private final BooleanSetting2 selected = new BooleanSetting2(false);

    protected FilterSection(final Container container, final Component view) {
        this.container = container;
        this.view = view;
        header.setParent(this);
        view.setParent(this);
        selected.addListener(event -> view.setVisible(selected.getBoolValue()));
        view.setVisible(false);
    }

    public static FilterSection create(final Container container, final Component view) {
        return new FilterSection(container, view);
    }

    public Container getContainer() {
        return container;
    }

    public Component getView() {
        return view;
    }

    public TextLabel getHeader() {
        return header;
    }

    public boolean isSelected() {
        return selected.getBoolValue();
    }

    public void setSelected(final boolean selected) {
        this.selected.setValue(selected);
    }

    public BooleanSetting2 selectedProperty() {
        return selected;
    }
}
