package unnamed;

/**
 * Where the icon of a tool is shown: on the normal tool bar or in the touch overlay.
 */
public enum ToolContext {

    TOOLBAR,
    TOUCH_OVERLAY
}
