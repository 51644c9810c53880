package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * An indexed value atom: one choice out of a list, held as its index.
 */
public class AtomValue extends Group implements Prototype {

    private int index;

    public AtomValue() {
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
