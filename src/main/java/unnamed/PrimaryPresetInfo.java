package unnamed;

/**
 * A preset of the primary collection: its name and its data.
 */
public final class PrimaryPresetInfo {

    private final String name;
    private final byte[] data;

    public PrimaryPresetInfo(String name, byte[] data) {
        this.name = name;
        this.data = data;
    }

    public String getName() {
        return name;
    }

    public byte[] getData() {
        return data;
    }
}
