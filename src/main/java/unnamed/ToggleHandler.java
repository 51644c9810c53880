package unnamed;

/**
 * Decides what a click on a toggle button does: it is told the state the click asks for.
 */
@FunctionalInterface
public interface ToggleHandler {

    void onToggle(ToggleButton button, boolean selected);
}
