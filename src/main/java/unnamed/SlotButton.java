package unnamed;

/**
 * A button for a modulator slot, shown active while its slot is the selected one.
 */
public interface SlotButton {
    void setActive(boolean active);

    ModulatorSlot getModulatorSlot();
}
