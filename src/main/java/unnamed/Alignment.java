package unnamed;

/**
 * TODO
 */
public enum Alignment {
    CENTER, RIGHT, START, BOTTOM, LEFT, END, TOP, MIDDLE;
}
