/*
 * Adds no members; it only extends PresenterBase under this name.
 */
package unnamed;

public interface MarkerPresenter extends PresenterBase {}
