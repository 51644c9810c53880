package unnamed;

/**
 * Marker type that SceneListener extends; it declares no members.
 */
public interface SceneBase {
}
