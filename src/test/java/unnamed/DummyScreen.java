package unnamed;

import com.drarovan.base.geom.LongPoint;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.windowing_system.TopLevelWindowHandle;

import java.lang.reflect.Method;

/**
 * A user's input on the dummy display, as its windows report it: a click, a drag or a key is
 * posted through the window a widget is shown in, at the widget's laid-out bounds, and reaches
 * the widget through the display, the window's root component and the hit test (or the focus).
 * Call these on the application thread; the events are handled in the turns after the call.
 */
public final class DummyScreen {

    private static final String WINDOW = "com.drarovan.dummy_windowing_system.DummyTopLevelWindowHandle";
    /** The state bit of the selection button, as the dummy windows read their state. */
    private static final int SELECTION = 1 << 10;

    private DummyScreen() {
    }

    /** The window that shows the component's root, laid out as it is now. */
    public static TopLevelWindowHandle windowOf(final Component widget) {
        Component root = widget;
        while (root.getParent() != null) {
            root = root.getParent();
        }
        final DisplayHost host = root.getDisplayHost();
        for (final TopLevelWindowHandle window : host.getWindows()) {
            if (host.getWindowRoot(window) == root) {
                root.validateTreeLayout();
                return window;
            }
        }
        throw new IllegalStateException(widget + " is not shown in a window");
    }

    /** The centre of the widget's laid-out bounds, in its window. */
    public static LongPoint centreOf(final Component widget) {
        windowOf(widget);
        final LongPoint at = widget.getScreenPosition();
        final LongRectangle bounds = widget.getBounds();
        return new LongPoint(at.getX() + bounds.getWidth() / 2, at.getY() + bounds.getHeight() / 2);
    }

    /** Presses and releases the selection button at the centre of the widget. */
    public static void click(final Component widget) {
        press(widget);
        release(widget);
    }

    /** Presses and releases the selection button at the centre of the widget with shift held. */
    public static void shiftClick(final Component widget) {
        final LongPoint centre = centreOf(widget);
        final TopLevelWindowHandle window = windowOf(widget);
        final Class<?>[] types = {long.class, int.class, boolean.class, int.class, int.class, int.class, int.class,
            int.class, int.class};
        final int x = (int) centre.getX();
        final int y = (int) centre.getY();
        post(window, "handleMouseButtonPressedEvent", types, System.currentTimeMillis(), SELECTION | InputModifiers.SHIFT_BIT,
            false, MouseButton.SELECTION.ordinal(), x, y, x, y, 0);
        post(window, "handleMouseButtonReleasedEvent", types, System.currentTimeMillis(), InputModifiers.SHIFT_BIT, false,
            MouseButton.SELECTION.ordinal(), x, y, x, y, 1);
    }

    /** Presses the selection button at the centre of the widget. */
    public static void press(final Component widget) {
        final LongPoint centre = centreOf(widget);
        press(windowOf(widget), (int) centre.getX(), (int) centre.getY());
    }

    /** Releases the selection button at the centre of the widget. */
    public static void release(final Component widget) {
        final LongPoint centre = centreOf(widget);
        release(windowOf(widget), (int) centre.getX(), (int) centre.getY());
    }

    /** Presses and releases the selection button at the point of the window. */
    public static void click(final TopLevelWindowHandle window, final int x, final int y) {
        press(window, x, y);
        release(window, x, y);
    }

    /**
     * Presses the selection button at the point of the widget (in its coordinates), moves the
     * pointer in steps to the other point with the button held, and releases it there.
     */
    public static void drag(final Component widget, final double fromX, final double fromY, final double toX,
            final double toY, final int steps) {
        final TopLevelWindowHandle window = windowOf(widget);
        final LongPoint at = widget.getScreenPosition();
        press(window, (int) (at.getX() + fromX), (int) (at.getY() + fromY));
        for (int i = 1; i <= steps; i++) {
            final double x = at.getX() + fromX + (toX - fromX) * i / steps;
            final double y = at.getY() + fromY + (toY - fromY) * i / steps;
            post(window, "handleMouseMovedEvent", new Class<?>[] {long.class, int.class, boolean.class, int.class,
                int.class, int.class, int.class}, System.currentTimeMillis(), SELECTION, false, (int) x, (int) y,
                (int) x, (int) y);
        }
        release(window, (int) (at.getX() + toX), (int) (at.getY() + toY));
    }

    /**
     * Moves the pointer to the point of the widget (in its coordinates), with the selection button
     * held or not.
     */
    public static void move(final Component widget, final double x, final double y, final boolean held) {
        final LongPoint at = widget.getScreenPosition();
        final int px = (int) (at.getX() + x);
        final int py = (int) (at.getY() + y);
        post(windowOf(widget), "handleMouseMovedEvent", new Class<?>[] {long.class, int.class, boolean.class, int.class,
            int.class, int.class, int.class}, System.currentTimeMillis(), held ? SELECTION : 0, false, px, py, px, py);
    }

    /**
     * Presses and releases the selection button at the point of the widget (in its coordinates)
     * with the modifier keys held (InputModifiers bits, such as SHIFT_BIT).
     */
    public static void click(final Component widget, final double x, final double y, final int modifiers) {
        final TopLevelWindowHandle window = windowOf(widget);
        final LongPoint at = widget.getScreenPosition();
        final int px = (int) (at.getX() + x);
        final int py = (int) (at.getY() + y);
        final Class<?>[] types = {long.class, int.class, boolean.class, int.class, int.class, int.class, int.class,
            int.class, int.class};
        post(window, "handleMouseButtonPressedEvent", types, System.currentTimeMillis(), SELECTION | modifiers, false,
            MouseButton.SELECTION.ordinal(), px, py, px, py, 0);
        post(window, "handleMouseButtonReleasedEvent", types, System.currentTimeMillis(), modifiers, false,
            MouseButton.SELECTION.ordinal(), px, py, px, py, 1);
    }

    /** Clicks twice at the point of the widget (in its coordinates), the second time a double click as the window counts it. */
    public static void doubleClick(final Component widget, final double x, final double y) {
        final TopLevelWindowHandle window = windowOf(widget);
        final LongPoint at = widget.getScreenPosition();
        final int px = (int) (at.getX() + x);
        final int py = (int) (at.getY() + y);
        final Class<?>[] types = {long.class, int.class, boolean.class, int.class, int.class, int.class, int.class,
            int.class, int.class};
        // The window reports a press with the clicks before it, a release with those it ends.
        for (int count = 1; count <= 2; count++) {
            post(window, "handleMouseButtonPressedEvent", types, System.currentTimeMillis(), SELECTION, false,
                MouseButton.SELECTION.ordinal(), px, py, px, py, count - 1);
            post(window, "handleMouseButtonReleasedEvent", types, System.currentTimeMillis(), 0, false,
                MouseButton.SELECTION.ordinal(), px, py, px, py, count);
        }
    }

    /** Presses and releases the context menu button at the point of the window. */
    public static void contextClick(final TopLevelWindowHandle window, final int x, final int y) {
        final Class<?>[] types = {long.class, int.class, boolean.class, int.class, int.class, int.class, int.class,
            int.class, int.class};
        post(window, "handleMouseButtonPressedEvent", types, System.currentTimeMillis(), 1 << (10 + MouseButton.MENU.ordinal()),
            false, MouseButton.MENU.ordinal(), x, y, x, y, 0);
        post(window, "handleMouseButtonReleasedEvent", types, System.currentTimeMillis(), 0, false,
            MouseButton.MENU.ordinal(), x, y, x, y, 1);
    }

    /** Presses and releases the key in the window of the component, which sends it to the focused widget. */
    public static void key(final Component inWindow, final Key key) {
        final TopLevelWindowHandle window = windowOf(inWindow);
        final Class<?>[] types = {long.class, int.class, int.class, KeySymbol.class, KeySymbol.class};
        post(window, "handleKeyPressedEvent", types, System.currentTimeMillis(), 0, 0, key, key);
        post(window, "handleKeyReleasedEvent", types, System.currentTimeMillis(), 0, 0, key, key);
    }

    /** Types the text's letters, digits and spaces as keys in the window of the component, a capital with shift held. */
    public static void type(final Component inWindow, final String text) {
        final TopLevelWindowHandle window = windowOf(inWindow);
        final Class<?>[] types = {long.class, int.class, int.class, KeySymbol.class, KeySymbol.class};
        for (final char c : text.toCharArray()) {
            final Key key = c == ' ' ? Key.SPACE : Character.isDigit(c) ? Key.valueOf("DIGIT_" + c)
                : Key.valueOf(String.valueOf(Character.toUpperCase(c)));
            final int state = Character.isUpperCase(c) ? InputModifiers.SHIFT_BIT : 0;
            post(window, "handleKeyPressedEvent", types, System.currentTimeMillis(), state, 0, key, key);
            post(window, "handleKeyReleasedEvent", types, System.currentTimeMillis(), state, 0, key, key);
        }
    }

    /** The window is resized by the window system, as a user drags its edge. */
    public static void resize(final TopLevelWindowHandle window, final int width, final int height) {
        post(window, "handleWindowResizedEvent", new Class<?>[] {int.class, int.class}, width, height);
    }

    public static void press(final TopLevelWindowHandle window, final int x, final int y) {
        press(window, x, y, 0);
    }

    /** Presses the selection button at the point of the window with the modifier keys held (InputModifiers bits). */
    public static void press(final TopLevelWindowHandle window, final int x, final int y, final int modifiers) {
        post(window, "handleMouseButtonPressedEvent", new Class<?>[] {long.class, int.class, boolean.class, int.class,
            int.class, int.class, int.class, int.class, int.class}, System.currentTimeMillis(), SELECTION | modifiers, false,
            MouseButton.SELECTION.ordinal(), x, y, x, y, 0);
    }

    /** Moves the pointer to the point of the window with the selection button held. */
    public static void move(final TopLevelWindowHandle window, final int x, final int y) {
        post(window, "handleMouseMovedEvent", new Class<?>[] {long.class, int.class, boolean.class, int.class,
            int.class, int.class, int.class}, System.currentTimeMillis(), SELECTION, false, x, y, x, y);
    }

    public static void release(final TopLevelWindowHandle window, final int x, final int y) {
        post(window, "handleMouseButtonReleasedEvent", new Class<?>[] {long.class, int.class, boolean.class, int.class,
            int.class, int.class, int.class, int.class, int.class}, System.currentTimeMillis(), 0, false,
            MouseButton.SELECTION.ordinal(), x, y, x, y, 1);
    }

    /** Calls the window's handler of the native event, which posts the event on the display. */
    private static void post(final TopLevelWindowHandle window, final String handler, final Class<?>[] types,
            final Object... args) {
        try {
            Class<?> type = window.getClass();
            Method method = null;
            for (; method == null && type != null; type = type.getSuperclass()) {
                try {
                    method = type.getDeclaredMethod(handler, types);
                } catch (NoSuchMethodException e) {
                    // declared further up
                }
            }
            if (method == null) {
                throw new NoSuchMethodException(WINDOW + "." + handler);
            }
            method.setAccessible(true);
            method.invoke(window, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
