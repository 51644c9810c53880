package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A composite element of a cell: the elements it holds, in the order they were added.
 */
public class CellComposite implements CellElement {

    private final List elements = new ArrayList();

    public CellComposite() {
    }

    public void add(final Object element) {
        elements.add(element);
    }

    public List getElements() {
        return Collections.unmodifiableList(elements);
    }
}
