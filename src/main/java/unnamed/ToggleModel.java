package unnamed;

/**
 * The model of a toggle: the value it switches and whether it is active (shown as on).
 */
public interface ToggleModel {
    Listenable getToggle();

    Listenable getActiveState();
}
