package unnamed;

/**
 * A layout of numbered slots that windows are placed in.
 */
public interface SlotLayout {

    int getCount();

    SlotDescriptor getSlot(int index);
}
