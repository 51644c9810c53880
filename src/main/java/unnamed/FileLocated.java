package unnamed;

import com.drarovan.flt.document.file.LocalFileLocation;

/**
 * Something stored at a local file location.
 */
public interface FileLocated {

    LocalFileLocation getFileLocation();
}
