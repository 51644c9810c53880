package unnamed;

/**
 * A toggle that shows an icon (its button) and switches a boolean model value: the button is on
 * while the value is true, and a click sets the opposite value on the model, which decides.
 */
public class IconToggle extends Component {
    private ValueModel model;
    private final ToggleButton button;
    private float iconScale;
    private final EventListener modelListener = event -> showValue();

    public IconToggle(String icon) {
        this.button = ToggleButton.create();
        button.setIcon(icon);
        button.setToggleHandler((toggle, on) -> {
            if (model != null) {
                model.setValue(Boolean.valueOf(on));
            }
        });
        setContent(button);
    }

    /** The button that shows the icon and takes the clicks. */
    public ToggleButton getButton() {
        return button;
    }

    public void setIconScale(float factor) {
        this.iconScale = factor;
        button.setIconScale(factor);
    }

    public static IconToggle create(String icon) {
        return new IconToggle(icon);
    }

    /** Toggles the model's value; null leaves the toggle unbound (off). */
    public void bind(ValueModel model) {
        if (this.model != null) {
            this.model.removeListener(modelListener);
        }
        this.model = model;
        if (model != null) {
            model.addListener(modelListener);
        }
        showValue();
    }

    private void showValue() {
        button.setSelected(model != null && Boolean.TRUE.equals(model.getValue()));
    }
}
