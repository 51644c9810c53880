/*
 * Gets a button's press and release notices, gives its hint text, and picks which inputs it
 * handles.
 */
package unnamed;

public interface ButtonStateListener {

    void onPress(MouseButton type, InputModifiers modifiers);

    void onRelease(MouseButton type, InputModifiers modifiers);

    String getTooltip(InputModifiers modifiers);

    boolean handles(MouseButton type, InputModifiers modifiers);
}
