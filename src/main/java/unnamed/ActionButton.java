package unnamed;

/**
 * Action button widget, as its callers build and set it up.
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
