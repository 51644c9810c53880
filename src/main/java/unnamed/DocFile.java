package unnamed;

/**
 * A shipped document (a guide, the API reference) below the resources' documentation folder.
 */
public class DocFile extends CacheFile {

    public DocFile(IncludeSettings folder, String path) {
        super(folder, path);
    }
}
