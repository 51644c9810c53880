package unnamed;

/**
 * A panel whose mode a toggle switches.
 */
public interface TogglePanel {
}
