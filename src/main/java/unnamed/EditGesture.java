package unnamed;

/**
 * The gesture that begins an edit: a press that may become a drag, or a double press.
 */
public enum EditGesture {

    PRESS,
    DOUBLE_PRESS
}
