package unnamed;

import java.util.List;

/**
 * An item of a layout of parameters (a note or a pad) whose pitch, volume and active values are
 * bound to controls, with its entries and descriptor.
 */
public interface LayoutItem {
    void addChangeListener(ChangeEventListener listener);

    void removeChangeListener(ChangeEventListener listener);

    Object getPitchValue();

    Object getVolumeValue();

    Object getActiveValue();

    List getEntries();

    ItemDescriptor getDescriptor();
}
