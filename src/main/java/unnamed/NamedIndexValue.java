/*
 * Two-element tuple with the index at position 0, boxed as an Integer, and the name at position 1.
 */
package unnamed;

import com.drarovan.ramona.core.ValueTuple;

public class NamedIndexValue extends ValueTuple {
    private final int index;
    private final String name;

    public NamedIndexValue(ParentApi parentApi, int index, String name) {
        super(parentApi);
        this.index = index;
        this.name = name;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public Object getValueAt(int pos) {
        // An out-of-range position fails this assertion when assertions are on; otherwise it
        // reaches the default case and throws IllegalStateException.
        assert pos >= 0 && pos < this.getCount();

        switch (pos) {
            case 0:
                return this.index;
            case 1:
                return this.name;
            default:
                throw new IllegalStateException();
        }
    }
}
