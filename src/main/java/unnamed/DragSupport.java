package unnamed;

/**
 * Starts the drag of a timeline item: the item being dragged, the renderer it was pressed in, and
 * the pointer that drags it. One drag runs at a time.
 */
public final class DragSupport {

    private static Renderable content;
    private static Object source;
    private static PointerContext pointer;

    private DragSupport() {
    }

    public static void begin(final Renderable dragged, final Object pressedIn, final PointerContext context) {
        content = dragged;
        source = pressedIn;
        pointer = context;
    }
}
