package unnamed;

import java.util.Arrays;

/**
 * A stack of boolean flags, such as the scope markers a thread has open; the bottom entry is
 * index 0.
 */
public class BooleanStack {
    private boolean[] items = new boolean[4];
    private int size;

    public void push(final boolean value) {
        if (size == items.length) {
            items = Arrays.copyOf(items, size * 2);
        }
        items[size++] = value;
    }

    public boolean pop() {
        if (size == 0) {
            throw new IllegalStateException("stack is empty");
        }
        return items[--size];
    }

    public boolean get(final int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(String.valueOf(index));
        }
        return items[index];
    }

    public boolean isEmpty() {
        return size == 0;
    }

    public int size() {
        return size;
    }
}
