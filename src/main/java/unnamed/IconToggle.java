package unnamed;

/**
 * Icon toggle widget, as its callers build and set it up.
 */
public class IconToggle extends Component {
    private ValueModel model;
    private final ToggleButton button;
    private float iconScale;
    private String text;

    public IconToggle(String text) {
        this.text = text;
        this.button = ToggleButton.create(text);
    }

    /** The button that shows the icon and takes the clicks. */
    public ToggleButton getButton() {
        return button;
    }

    public void setIconScale(float factor) {
        this.iconScale = factor;
    }

    public static IconToggle create(String text) {
        return new IconToggle(text);
    }

    /** Toggles the model's value; null leaves the toggle unbound. */
    public void bind(ValueModel model) {
        this.model = model;
        repaint();
    }
}
