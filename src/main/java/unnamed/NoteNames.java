package unnamed;

/**
 * Names of MIDI notes as the user reads them, such as "C3" for key 60.
 */
public final class NoteNames {

    private static final String[] NAMES = {"C", "C#", "D", "D#", "E", "F", "F#", "G", "G#", "A", "A#", "B"};

    private NoteNames() {
    }

    /**
     * The name of a key number; other text, such as a name already given, is returned trimmed.
     */
    public static String formatName(Object key) {
        if (key instanceof Number) {
            final int k = ((Number) key).intValue();
            return NAMES[Math.floorMod(k, 12)] + (Math.floorDiv(k, 12) - 2);
        }
        return key == null ? "" : key.toString().trim();
    }
}
