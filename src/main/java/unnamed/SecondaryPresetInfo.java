package unnamed;

/**
 * A preset of the secondary collection: its name and its data.
 */
public final class SecondaryPresetInfo {

    private final String name;
    private final byte[] data;

    public SecondaryPresetInfo(String name, byte[] data) {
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
