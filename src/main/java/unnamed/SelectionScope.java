package unnamed;

/**
 * What a selection kind selects over; TIME for the time selections.
 */
public enum SelectionScope {
    TIME
}
