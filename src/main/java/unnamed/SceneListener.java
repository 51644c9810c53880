/*
 * Declares SceneListener, an interface that adds no members to SceneBase.
 */
package unnamed;

public interface SceneListener extends SceneBase {
}
