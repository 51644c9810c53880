/*
 * A row widget that shows one content object, which is a text field, a text label, a stack panel
 * or any component. Each constructor stores its argument in the matching field and passes it to
 * setContent. The other three content fields stay null, so an instance built here fills exactly
 * one of them. The two flags are kept exactly as they are passed. The static create and wrap
 * methods only choose a constructor; create(String) first wraps the text in a new label.
 */
package unnamed;

/**
 * Row editor widget, as its callers build and set it up: it shows the label, field or component
 * it is given as its content.
 */
public class RowEditor extends Component implements ContentNode {
    private Color2 background;
    private StyleId style;
    private Object width;
    private TextField textField;
    private boolean flag;
    private boolean flag2;
    private TextLabel textLabel;
    private Component component;
    private StackPanel stackPanel;

    public RowEditor(TextField textField, boolean flag, boolean flag2) {
        this.textField = textField;
        setContent(textField);
        this.flag = flag;
        this.flag2 = flag2;
    }

    public RowEditor(TextLabel textLabel, boolean flag, boolean flag2) {
        this.textLabel = textLabel;
        setContent(textLabel);
        this.flag = flag;
        this.flag2 = flag2;
    }

    /**
     * Java picks the overload by the argument's static type, so a reference typed as Component
     * comes here and lands in component, whatever its runtime class is.
     */
    public RowEditor(Component component, boolean flag, boolean flag2) {
        this.component = component;
        setContent(component);
        this.flag = flag;
        this.flag2 = flag2;
    }

    public RowEditor(StackPanel stackPanel, boolean flag, boolean flag2) {
        this.stackPanel = stackPanel;
        setContent(stackPanel);
        this.flag = flag;
        this.flag2 = flag2;
    }

    public void setBackground(Color2 color2) {
        this.background = color2;
    }

    public void setStyle(StyleId styleId) {
        this.style = styleId;
    }

    public void setWidth(Object object) {
        this.width = object;
    }

    public static RowEditor create(TextLabel textLabel, boolean flag, boolean flag2) {
        return new RowEditor(textLabel, flag, flag2);
    }

    public static RowEditor wrap(TextField textField, boolean flag, boolean flag2) {
        return new RowEditor(textField, flag, flag2);
    }

    /**
     * Takes the same Component overload, so a field or label typed as Component ends up in
     * component too.
     */
    public static RowEditor wrap(Component component, boolean flag, boolean flag2) {
        return new RowEditor(component, flag, flag2);
    }

    public static RowEditor wrap(StackPanel stackPanel, boolean flag, boolean flag2) {
        return new RowEditor(stackPanel, flag, flag2);
    }

    /** A row showing the text in a plain label. */
    public static RowEditor create(String text, boolean flag, boolean flag2) {
        // The label is made with TextLabel.create and then goes through the TextLabel constructor,
        // so textLabel is the field that gets filled.
        return new RowEditor(TextLabel.create(text), flag, flag2);
    }
}
