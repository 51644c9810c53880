package unnamed;

/**
 * Follows a list of a document with a cursor on one of its items, until disposed.
 */
public class ObjectListBinding {

    private Object list;
    private int cursor = -1;

    public ObjectListBinding(final Object list) {
        this.list = list;
    }

    public Object getList() {
        return list;
    }

    public int getCursor() {
        return cursor;
    }

    public void setCursor(final int cursor) {
        this.cursor = cursor;
    }

    /** Puts the cursor back on no item. */
    public void Fp() {
        cursor = -1;
    }

    public void dispose() {
        list = null;
        cursor = -1;
    }
}
