package unnamed;

import com.drarovan.flt.library.metadata.master.MasterMetadata;

/**
 * Decides whether the metadata of a library file may be indexed.
 */
public interface MetadataValidator {

    boolean validate(MasterMetadata metadata);
}
