package unnamed;

/**
 * The view state a panel or editor is shown with: what it shows and how.
 */
public interface ViewState {
}
