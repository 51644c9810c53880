package unnamed;

/**
 * The value a reference points at, as a list of one item (none while the reference holds no
 * value).
 */
public class PositionList implements MessageList {
    private final com.drarovan.ramona.core.Reference reference;

    public PositionList(final com.drarovan.ramona.core.Reference reference) {
        this.reference = reference;
    }

    @Override
    public int size() {
        return reference != null && reference.getValue() != null ? 1 : 0;
    }

    @Override
    public Object get(final int index) {
        if (index != 0 || size() == 0) {
            throw new IndexOutOfBoundsException("Index " + index + " of " + size());
        }
        return reference.getValue();
    }
}
