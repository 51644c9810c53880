package unnamed;

/**
 * How a title is drawn: here, the text between two lines that run out to the left and right edges.
 */
public enum TitleStyle {
    LINE_LEFT_AND_TEXT_AND_LINE_RIGHT
}
