/*
 * Checks whether one directory holds a given file. The constructor resolves the op string against
 * the directory's path into a file reference, and matches() tests the directory's contents for
 * that reference.
 */
package unnamed;

public class DirectoryFileFilter extends FileFilterBase
{
     private final DirectoryItem directory;
     private final FileRef       file;
    
    public DirectoryFileFilter(final String op, final DirectoryItem directory, final FileSystemAccess fs) {
        // The cast throws ClassCastException if the given DirectoryItem is not also a
        // FilterTarget.
        super(FilterContext.get(), op, (FilterTarget) directory, fs);
        
        this.directory = directory;
        this.file      = fs.resolve(directory.getPath(), op);
    }

    @Override
    public boolean matches() {
        return directory.getContents().contains(file);
    }

    @Override
    protected MatchResult adjustResult(final MatchResult r) {
        // Every input is answered with the some-files result; the assertion rejects an incoming
        // no-files result.
        assert AssertUtil.check(r != MatchResult.MATCHES_NO_FILES_IN_DIRECTORY);
        
        return MatchResult.MATCHES_SOME_FILES_IN_DIRECTORY;
    }
}
