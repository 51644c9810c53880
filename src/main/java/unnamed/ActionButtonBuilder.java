package unnamed;

/**
 * An icon button set up step by step: its icon, the decoration shown while hovered, the effect
 * shown while pressed, its label and the action a click runs.
 */
public class ActionButtonBuilder extends IconButton {
    private DefaultBorder hoverState;
    private PressEffect pressState;
    private String label;

    protected ActionButtonBuilder() {
    }

    public static ActionButtonBuilder create() {
        return new ActionButtonBuilder();
    }

    /** The path of the icon drawn on the button. */
    public void setIconPath(String path) {
        setIcon(path);
    }

    public void setHoverState(DefaultBorder hoverState) {
        this.hoverState = hoverState;
        repaint();
    }

    public DefaultBorder getHoverState() {
        return hoverState;
    }

    public void setPressState(PressEffect pressState) {
        this.pressState = pressState;
        repaint();
    }

    public PressEffect getPressState() {
        return pressState;
    }

    /** The action a click runs (it makes what the label names). */
    public void setLabelSupplier(Runnable action) {
        setAction(action);
    }

    /** The label, shown as the button's tooltip. */
    public void setLabel(String label) {
        this.label = label;
        setTooltip(label);
    }

    public String getLabel() {
        return label;
    }
}
