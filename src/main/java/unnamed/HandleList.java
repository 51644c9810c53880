package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A handle group that is filled one handle at a time; null handles are skipped.
 */
public class HandleList implements HandleGroup {
    private final List<EdgeHandle> handles = new ArrayList<>();

    public void add(final EdgeHandle handle) {
        if (handle != null) {
            handles.add(handle);
        }
    }

    @Override
    public int size() {
        return handles.size();
    }

    @Override
    public EdgeHandle get(final int index) {
        return handles.get(index);
    }

    @Override
    public Iterator<EdgeHandle> iterator() {
        return handles.iterator();
    }
}
