package unnamed;

/**
 * A reference of a document to a file it uses, by path, by packaged file or by checksum.
 */
public interface FileReference {

    String getPath();

    void setPath(String path);

    String getFileName();

    void setFileName(String name);

    void setPackagedFile(com.drarovan.flt.packaging.core.PackagedFileId file);

    ResourceRef getResourceRef();

    void setMetadata(com.drarovan.flt.document.core.iface.PresetMetadata metadata);

    java.util.List getOtherReferences();

    void reset();
}
