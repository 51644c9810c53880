package unnamed;

/**
 * Maps the values of note expressions to the 0 to 1 range that note lanes draw.
 */
public final class NoteValueMapping {
    private NoteValueMapping() {
    }

    public static double mapValue(double value, Note note) {
        return MathUtils.clamp01(value);
    }
}
