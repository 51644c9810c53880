package unnamed;

/**
 * The cursor of a session, such as the playing position of the clip launcher, as a menu sees it.
 */
public interface SessionCursor extends MenuModel {
}
