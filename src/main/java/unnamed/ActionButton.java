/*
 * Defines a button whose label is its text, or else the string form of the object it was made
 * with. measure sizes the button to that label, and paint draws the frame and centres the label on
 * it through TextButton.paintButton. A press of the selection button starts a click interaction
 * that runs the stored action. Any other press goes to Component's handling. The setters only
 * store their values.
 */
package unnamed;

/**
 * A button that shows its label: it is as large as the label, and a click on it runs its action.
 */
public class ActionButton extends Component {
    private Runnable action;
    private ButtonKind background;
    private Themes colors;
    private ControlWidth controlWidth;
    private ButtonKind kind;
    private String tooltip;
    private String text;
    private Object object;

    public ActionButton(String text) {
        this.text = text;
    }

    public ActionButton(Object object) {
        this.object = object;
    }

    public void setAction(Runnable runnable) {
        this.action = runnable;
    }

    public void setBackground(ButtonKind buttonKind) {
        this.background = buttonKind;
    }

    public void setColors(Themes themes) {
        this.colors = themes;
    }

    public void setControlWidth(ControlWidth controlWidth) {
        this.controlWidth = controlWidth;
    }

    public void setKind(ButtonKind buttonKind) {
        this.kind = buttonKind;
    }

    public void setTooltip(String text) {
        this.tooltip = text;
    }

    /**
     * The text wins when it is set; otherwise String.valueOf gives the object's string, so a
     * button made with a null text and no object shows "null".
     */
    public String getText() {
        return text != null ? text : String.valueOf(object);
    }

    @Override
    protected com.drarovan.base.geom.LongSize measure() {
        return measureText(getText());
    }

    /** Draws the button's frame with its text in the middle, as the project's text buttons are drawn. */
    @Override
    protected void paint(com.drarovan.graphics.GraphicsContext graphics) {
        // Component's own painting runs first, so the frame and label are drawn over it.
        super.paint(graphics);
        TextButton.paintButton(graphics, this, getText(), false);
    }

    @Override
    protected AbstractDragInteraction createHitTarget(MouseButton button, double x, double y, InputModifiers modifiers,
            int clickCount) {
        // A click runs the action only when all three hold: the selection button, an enabled
        // button and an action set; otherwise the press falls through to Component.
        if (button == MouseButton.SELECTION && isEnabled() && action != null) {
            return ClickInteraction.running(this, action);
        }
        return super.createHitTarget(button, x, y, modifiers, clickCount);
    }

    public static ActionButton create(String text) {
        return new ActionButton(text);
    }

    public static ActionButton create(Object object) {
        return new ActionButton(object);
    }

    public static ActionButton withLabel(String text) {
        return new ActionButton(text);
    }
}
