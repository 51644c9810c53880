package unnamed;

/**
 * A paste or drop that the application hands to the window in front, unless an installed handler
 * takes it. When no window can take it, it is handled in place.
 */
public interface dgY extends DropSource {

    /** What is pasted or dropped. */
    Object vGw();

    boolean Vw();

    boolean LgY();

    /** Handles the paste or drop in place, when no window takes it. */
    void pbi();
}
