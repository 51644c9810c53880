package unnamed;

/**
 * A named entry found by name: its id and its data.
 */
public class EntryInfo {

    private final int id;
    private final Object data;

    public EntryInfo(int id, Object data) {
        this.id = id;
        this.data = data;
    }

    public int getId() {
        return id;
    }

    public Object getData() {
        return data;
    }
}
