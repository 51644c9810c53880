package unnamed;

/**
 * The event that selected an item of a panel.
 */
public interface SelectEvent {
}
