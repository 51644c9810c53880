package unnamed;

/**
 * Where an action icon is shown: on the normal tool bar or in the touch overlay, whose icons are
 * drawn larger.
 */
public enum IconContext {

    TOOLBAR,
    TOUCH_OVERLAY
}
