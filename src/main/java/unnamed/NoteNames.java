package unnamed;

/**
 * Names of MIDI notes as the user reads them, such as "C3" for key 60.
 */
public final class NoteNames {

    private static final String[] NAMES = {"C", "C#", "D", "D#", "E", "F", "F#", "G", "G#", "A", "A#", "B"};

    private static final String[] FLAT_NAMES = {"C", "Db", "D", "Eb", "E", "F", "Gb", "G", "Ab", "A", "Bb", "B"};

    private static final NoteNames INSTANCE = new NoteNames();

    private NoteNames() {
    }

    /** The standard key names, which rulers and editors label keys with. */
    public static NoteNames getInstance() {
        return INSTANCE;
    }

    /** The name of a key number, such as "C3" for 60; black keys are named as flats when flats is set. */
    public String format(final int key, final boolean flats) {
        return (flats ? FLAT_NAMES : NAMES)[Math.floorMod(key, 12)] + (Math.floorDiv(key, 12) - 2);
    }

    /**
     * The name of a key number; other text, such as a name already given, is returned trimmed.
     */
    public static String formatName(Object key) {
        if (key instanceof Number) {
            return INSTANCE.format(((Number) key).intValue(), false);
        }
        return key == null ? "" : key.toString().trim();
    }
}
