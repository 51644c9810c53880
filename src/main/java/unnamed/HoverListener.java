package unnamed;

/**
 * Hears when the pointer enters and leaves an item it hovers.
 */
public interface HoverListener {

    void onPointerEntered(double x, double y, HoverTarget target);

    void onPointerExit(double x, double y, HoverTarget target);
}
