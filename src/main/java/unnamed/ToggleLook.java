package unnamed;

/**
 * The look of a toggle button that a theme offers by name, such as "Record" or "Transport
 * Display".
 */
public class ToggleLook extends Hint {

    public ToggleLook(String name) {
        super(name);
    }
}
