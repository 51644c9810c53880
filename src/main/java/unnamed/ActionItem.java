package unnamed;

/**
 * A button that runs an action when it is pressed, labelled with the action's name and drawn in a
 * button style.
 */
public class ActionItem extends Component implements hTm {

    private final String name;
    private final Runnable action;
    private ButtonLook style;
    private SizeHint sizeHint;

    protected ActionItem(String name, Runnable action) {
        this.name = name;
        this.action = action;
    }

    public static ActionItem create(String name, Runnable action) {
        assert Assert.check(name != null && action != null);
        return new ActionItem(name, action);
    }

    public void setSize(SizeHint sizeHint) {
        this.sizeHint = sizeHint;
    }

    public void setStyle(ButtonLook style) {
        this.style = style;
    }

    /** Pressing the button runs the action. */
    public void press() {
        if (action != null) {
            action.run();
        }
    }
}
