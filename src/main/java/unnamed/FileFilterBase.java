package unnamed;

/**
 * A filter of the files of a folder by an operand; a subclass decides whether the folder's files
 * match and may adjust the result found for the folder.
 */
public abstract class FileFilterBase {

    private final FilterContext context;
    private final String operand;
    private final FilterTarget target;
    private final FileSystemAccess fileSystem;

    protected FileFilterBase(FilterContext context, String operand, FilterTarget target, FileSystemAccess fileSystem) {
        this.context = context;
        this.operand = operand;
        this.target = target;
        this.fileSystem = fileSystem;
    }

    public abstract boolean matches();

    protected MatchResult adjustResult(MatchResult result) {
        return result;
    }
}
