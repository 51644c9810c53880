package unnamed;

/**
 * Check box widget, as its callers build and set it up.
 */
public class CheckBox extends Component {
    private final BooleanSetting2 checkedModel = new BooleanSetting2(false);
    private final ValueBindings bindings = new ValueBindings();
    private String text;

    public CheckBox() {
    }

    public CheckBox(String text) {
        this.text = text;
    }

    public BooleanSetting2 checkedProperty() {
        return checkedModel;
    }

    public static CheckBox create() {
        return new CheckBox();
    }

    public static CheckBox withText(String text) {
        return new CheckBox(text);
    }

    /** A check box that is checked while the boolean setting is on, and switches it. */
    public static CheckBox bound(String text, Object setting) {
        final CheckBox box = new CheckBox(text);
        box.bindings.bind(box.checkedModel, setting);
        return box;
    }
}
