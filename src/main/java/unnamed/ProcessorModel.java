/*
 * Provides the single processor type object, named "processor" with id 0.
 */
package unnamed;

/**
 * The type of the processors.
 */
public class ProcessorModel extends SearchResultWidget implements ProcessorTypeInfo, FolderResult, ProcessorStatus, PageHandle {

    public static final ProcessorModel INSTANCE = new ProcessorModel();

    /**
     * Private, so INSTANCE stays the only object of this type.
     */
    private ProcessorModel() {
        super("processor", 0);
    }
}
