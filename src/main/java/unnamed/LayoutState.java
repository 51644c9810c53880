package unnamed;

/**
 * The state that a layout keeps for one place it is shown in: its settings, read and written by
 * id through the layout.
 */
public interface LayoutState extends SearchModel {
}
