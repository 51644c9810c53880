package unnamed;

/**
 * Something a preset entry can be applied to, such as a device selector.
 */
public interface SelectorTarget {

    /** Takes its state from the document the reader holds (a preset's saved data). */
    void read(com.drarovan.ramona.serial.DocumentReader reader) throws com.drarovan.base.serial.InvalidDocumentException;
}
