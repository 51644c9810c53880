package unnamed;

/**
 * Shows an error to the user; the action runs once the user has seen it (the error dialog is
 * closed).
 */
public interface ErrorPresenter {
	void showError(String message, Runnable afterShown);
}
