/*
 * Holds the string ids of the selection actions as constants, with no behaviour of its own.
 * select, extend, focus and toggle each have an id towards the first, last, next and previous
 * item. select_all stands alone, tied to no direction. Each id is lower case, with its words
 * joined by an underscore.
 */
package unnamed;

/**
 * Ids of the selection actions a choice binding offers: select, extend, focus and toggle, each
 * towards the previous, next, first or last item.
 */
public final class ActionIds {

    /**
     * The one id that names no direction; the sixteen below pair each verb with each direction.
     */
    public static final String SELECT_ALL = "select_all";
    public static final String SELECT_FIRST = "select_first";
    public static final String SELECT_LAST = "select_last";
    public static final String SELECT_NEXT = "select_next";
    public static final String SELECT_PREVIOUS = "select_previous";
    public static final String EXTEND_FIRST = "extend_first";
    public static final String EXTEND_LAST = "extend_last";
    public static final String EXTEND_NEXT = "extend_next";
    public static final String EXTEND_PREVIOUS = "extend_previous";
    public static final String FOCUS_FIRST = "focus_first";
    public static final String FOCUS_LAST = "focus_last";
    public static final String FOCUS_NEXT = "focus_next";
    public static final String FOCUS_PREVIOUS = "focus_previous";
    public static final String TOGGLE_FIRST = "toggle_first";
    public static final String TOGGLE_LAST = "toggle_last";
    public static final String TOGGLE_NEXT = "toggle_next";
    public static final String TOGGLE_PREVIOUS = "toggle_previous";

    private ActionIds() {
    }
}
