package unnamed;

/**
 * The kind of a device by what goes in and out of it, and the containers that hold modulators and
 * modules. The position of a kind is its bit in kind masks and its code in preset files.
 */
public enum DeviceKind implements KindContext, ScopeFilter {
    AUDIO("audio", "Audio Effect", "Audio Effects"),
    INSTRUMENT("instrument", "Instrument", "Instruments"),
    NOTE("note", "Note Effect", "Note Effects"),
    NOTE_DETECTOR("note_detector", "Note Detector", "Note Detectors"),
    MODULATOR("modulator", "Modulator", "Modulators"),
    MODULE("module", "Module", "Modules");

    /**
     * The names a kind is shown with, for one device and for several.
     */
    public static final class DisplayNames {
        private final String singular;
        private final String plural;

        DisplayNames(String singular, String plural) {
            this.singular = singular;
            this.plural = plural;
        }

        public String getSingular() {
            return singular;
        }

        public String getPlural() {
            return plural;
        }
    }

    private final String name;
    private final DisplayNames displayNames;

    DeviceKind(String name, String singular, String plural) {
        this.name = name;
        this.displayNames = new DisplayNames(singular, plural);
    }

    public String getName() {
        return name;
    }

    public DisplayNames getDisplayNames() {
        return displayNames;
    }

    public int getBit() {
        return ordinal();
    }

    public int getCode() {
        return ordinal();
    }

    /** The id of the kind, the name it is stored and referred to by. */
    public String getId() {
        return name;
    }
}
