package unnamed;

/**
 * A place of a scroll window kept to go back to: its content position and the timeline value it
 * was seen at.
 */
final class SavedPosition {
    final double position;
    final double value;

    SavedPosition(double position, double value) {
        this.position = position;
        this.value = value;
    }
}
