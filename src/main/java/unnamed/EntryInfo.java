package unnamed;

/**
 * A named entry found by name: its id and its data.
 */
public class EntryInfo {

    private final String id;
    private final byte[] data;

    public EntryInfo(String id, byte[] data) {
        this.id = id;
        this.data = data;
    }

    public String getId() {
        return id;
    }

    public byte[] getData() {
        return data;
    }
}
