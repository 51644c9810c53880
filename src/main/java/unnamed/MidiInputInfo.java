package unnamed;

/**
 * A MIDI input device, by id and name.
 */
public final class MidiInputInfo {

    private final String id;
    private final String name;

    public MidiInputInfo(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
