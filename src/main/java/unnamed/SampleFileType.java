package unnamed;

/**
 * The file type of Multi-Sample files, the kind registered for them (MultisampleFileKind); there
 * is one instance.
 */
public abstract class SampleFileType extends FileKinds {

    public static SampleFileType getInstance() {
        return MultisampleFileKind.getInstance();
    }

    protected SampleFileType() {
    }
}
