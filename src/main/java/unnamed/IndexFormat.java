package unnamed;

/**
 * A metadata format that index entries are written in.
 */
public class IndexFormat extends MetadataFormat {

    public IndexFormat(String name, int version) {
        super(name, version);
    }
}
