package unnamed;

import com.drarovan.base.serial.InvalidDocumentException;

/**
 * Reads the objects of a document one after the other.
 */
public interface ObjectReader {

    /**
     * Reads the next object, which must be of the type.
     */
    Object readObject(Class type)
        throws InvalidDocumentException;
}
