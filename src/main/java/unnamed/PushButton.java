package unnamed;

/**
 * A button that runs its action when clicked, showing a text, an icon or both.
 */
public class PushButton extends Button {
    private String text;
    private Icon icon;
    private Object width;
    private Object height;

    protected PushButton(final String text) {
        super(text);
        this.text = text;
    }

    public static PushButton create() {
        return new PushButton("");
    }

    public static PushButton create(final String text) {
        return new PushButton(text);
    }

    public String getText() {
        return text;
    }

    public void setText(final String text) {
        this.text = text;
    }

    public void setIcon(final Icon icon) {
        this.icon = icon;
    }

    /** The size rule of the width, such as a fixed size or filling the space. */
    public void setWidth(final Object width) {
        this.width = width;
    }

    public void setWidthRule(final FillSize rule) {
        this.width = rule;
    }

    public void setHeight(final Object height) {
        this.height = height;
    }

    public void setOnClick(final Runnable action) {
        setAction(action);
    }
}
