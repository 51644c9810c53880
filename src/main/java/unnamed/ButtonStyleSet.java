package unnamed;

import java.util.EnumMap;
import java.util.Map;

/**
 * The looks of a button by its state (normal, under the mouse, pressed); a state with no look of
 * its own is drawn in the default look.
 */
public class ButtonStyleSet
{
    private final Map<ButtonState, ButtonLook> looks = new EnumMap<>(ButtonState.class);
    private ButtonLook defaultStyle = ButtonLook.DEFAULT;

    public ButtonStyleSet()
    {
    }

    public ButtonLook getDefaultStyle()
    {
        return defaultStyle;
    }

    public void setDefaultStyle(final ButtonLook look)
    {
        this.defaultStyle = look != null ? look : ButtonLook.DEFAULT;
    }

    /** The look of the state, or the default look when the state has none of its own. */
    public ButtonLook getStyle(final ButtonState state)
    {
        final ButtonLook look = looks.get(state);
        return look != null ? look : defaultStyle;
    }

    public void setStyle(final ButtonState state, final ButtonLook look)
    {
        if (look != null) {
            looks.put(state, look);
        } else {
            looks.remove(state);
        }
    }
}
