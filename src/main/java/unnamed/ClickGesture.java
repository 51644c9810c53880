package unnamed;

/**
 * A click on a widget, as its click hook receives it.
 */
public interface ClickGesture {
}
