/*
 * Callbacks for a directory walk run on behalf of a DirectoryScanner: each path or entry the
 * traversal reports becomes a cache entry, is checked against the owner's exclusion test and is
 * handed back to the owner to load, record and process. The owner's terminated flag stops the walk
 * at the next callback. Each entry the owner reports as counted bumps the shared one-slot counter
 * and notifies the owner. When options.maxDepth is zero or more, paths are processed as single
 * entries and never descended into; otherwise non-folder paths are recorded and walked.
 */
package unnamed;

import java.io.IOException;

class DirectoryScanVisitor
    implements DirectoryVisitor
{
    private static final boolean assertionsOff;

    DirectoryScanVisitor(DirectoryScanner owner, CacheFile entryFactory, ScanOptions options, FileIndexListener ruleSet, int counter[]) {
        this.owner = owner;
        this.entryFactory = entryFactory;
        this.options = options;
        this.ruleSet = ruleSet;
        this.counter = counter;
    }

    @Override
    public TraversalResult visitPath(ZipPath path)
        throws IOException
    {
        // Checked first in every callback, so a termination set elsewhere stops the walk before
        // another entry is built.
        if(owner.terminated)
            return TraversalResult.TERMINATE;
        String name = path.getPath();

        // An excluded path prunes its whole subtree; in visitEntry the same test skips only that
        // one entry.
        if(owner.isExcluded(name))
            return TraversalResult.SKIP_SUBTREE;

        CacheFile entry = entryFactory.getEntry(path);

        owner.loadEntry(entry, options);

        // With a depth limit set, the path is processed as one entry and its children are never
        // visited.
        if(options.maxDepth >= 0)
        {
            boolean counterParts = owner.processEntry(entry, true, null, options, ruleSet);

            if(counterParts)
                incrementCount();

            return TraversalResult.SKIP_SUBTREE;
        }

        FileType2 type = FileType2.findByItem(path);

        // Paths whose FileType2 is a folder type are neither recorded nor descended into.
        if(type != null && type.isFolder())
            return TraversalResult.SKIP_SUBTREE;


        owner.recordPath(name);
        return TraversalResult.CONTINUE;
    }



    @Override
    public TraversalResult visitEntry(ZipPath path, FileInfo attributes)
        throws IOException
    {
        if(owner.terminated)
            return TraversalResult.TERMINATE;
        String name = path.getPath();

        if(owner.isExcluded(name))
            return TraversalResult.CONTINUE;

        CacheFile entry = entryFactory.getEntry(path);
        owner.recordEntry(entry, options);
        if(options.maxDepth >= 0 && owner.processEntry(entry, false, attributes, options, ruleSet))
            incrementCount();

        return TraversalResult.CONTINUE;
    }

    @Override
    public TraversalResult afterVisit(ZipPath path, TraversalResult result)
        throws IOException
    {
        // A finished path must carry CONTINUE or SKIP_SUBTREE; the check runs only when assertions
        // are on for DirectoryScanner.
        if(!assertionsOff && !SearchCoreAssertions.checkSearchCore(result == TraversalResult.CONTINUE || result == TraversalResult.SKIP_SUBTREE))
            throw new AssertionError();
        // finishDirectory runs only for a path that was walked, not for one whose subtree was
        // skipped.
        if(result == TraversalResult.CONTINUE)
            owner.finishDirectory();

        return TraversalResult.CONTINUE;
    }

    private void incrementCount()
        throws IOException
    {
        // counter is a one-element array so the caller holding it sees the running total; two
        // counted entries raise counter[0] by two.
        counter[0]++;
        owner.onEntryCounted();
    }

    final CacheFile entryFactory;
    final ScanOptions options;
    final FileIndexListener ruleSet;
    final int counter[];
    final DirectoryScanner owner;

    static 
    {
        // Uses DirectoryScanner's assertion status, not this class's.
        assertionsOff = !DirectoryScanner.class.desiredAssertionStatus();
    }
}
