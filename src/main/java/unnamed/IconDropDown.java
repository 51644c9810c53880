package unnamed;

/**
 * Icon drop down widget, as its callers build and set it up.
 */
public class IconDropDown extends Component {
    private Color2 height;
    private Color2 width;
    private final BooleanSetting2 visibleModel = new BooleanSetting2(true);
    private String text;
    private ToggleModel model;

    public IconDropDown(String text) {
        this.text = text;
    }

    public void setHeight(Color2 color2) {
        this.height = color2;
    }

    public void setWidth(Color2 color2) {
        this.width = color2;
    }

    /** The toggle the drop-down shows and switches (with the menu of its options). */
    public void setModel(ToggleModel model) {
        this.model = model;
        repaint();
    }

    public ToggleModel getModel() {
        return model;
    }

    public BooleanSetting2 visible() {
        return visibleModel;
    }

    public static IconDropDown create(String text) {
        return new IconDropDown(text);
    }
}
