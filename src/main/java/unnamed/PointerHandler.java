/*
 * Receives pointer events, and only press and move must be implemented. Drag start, drag and
 * scroll fall back to onMove with the same coordinates, while the other hooks do nothing.
 */
package unnamed;

public interface PointerHandler
{
    void onPress(double x, double y, PointerInfo pointerInfo);

    default void onRelease()
    {
    }

    void onMove(double x, double y);

    default void onEnter()
    {
    }

    default void onExit()
    {
    }

    default void onDragStart(double x, double y)
    {
        onMove(x, y);
    }

    default void onDrag(double x, double y)
    {
        onMove(x, y);
    }

    default void onDragEnd()
    {
    }

    default void onCancel()
    {
    }

    default void onScroll(double x, double y)
    {
        onMove(x, y);
    }
}
