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

    /** The file references found below a document (a project) when asked. */
    final class References {
        private final com.drarovan.ramona.core.Context2 document;

        public References(com.drarovan.ramona.core.Context2 document) {
            this.document = document;
        }

        public java.util.List getAll() {
            return com.drarovan.ramona.core.ContextQuery.findAll(document, FileReference.class, null);
        }
    }

    /** Finds the file a reference stands for: its path, or its file name, below the project's folder. */
    final class Resolver {
        private final java.io.File folder;

        public Resolver(java.io.File folder) {
            this.folder = folder;
        }

        public CacheFile resolve(FileReference reference) {
            String path = reference.getPath() != null ? reference.getPath() : reference.getFileName();
            java.io.File file = new java.io.File(path != null ? path : "");
            if (!file.isAbsolute() && folder != null) {
                file = new java.io.File(folder, file.getPath());
            }
            return CacheFile.fromFile(file);
        }
    }
}
