package unnamed;

/**
 * What the pointer points at in a widget, as the widget finds it.
 */
public interface PointerTarget {
}
