package unnamed;

/**
 * Marker type that MarkerPresenter extends; it declares no members.
 */
public interface PresenterBase {
}
