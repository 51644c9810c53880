/*
 * Tree container node built from a name and a length, or from a File, that merges incoming entries
 * by name and reports emptiness after removal. create runs init (initialize, then onInitialized),
 * then completeSetup, then checks isConsistent when assertions are on. importEntry reuses an entry
 * this folder already owns, else a same-named child found by findChild's linear scan, else adds a
 * copy. removeEntry detaches a childless child and tells whether the folder is now empty.
 */
package unnamed;

import java.io.File;
import java.util.Iterator;
import java.util.List;

public class FolderNode extends TreeContainer
{
    /**
     * True when assertions are off for this class; each check guarded by it is then skipped and
     * Asserts.check is not called at all.
     */
    static final boolean assertionsDisabled = !FolderNode.class.desiredAssertionStatus();

    protected FolderNode()
    {
    }

    protected final void init(String name, long length)
    {
        super.initialize(name, length);
        onInitialized();
    }

    public static FolderNode create(File file)
    {
        // Takes the file's name and its length, which java.io.File reports as 0 for a missing
        // file, then records the File itself on the node.
        FolderNode foldernode = create(file.getName(), file.length());
        foldernode.setFile(file);
        return foldernode;
    }

    public static FolderNode create(String name, long length)
    {
        FolderNode foldernode = new FolderNode();
        foldernode.init(name, length);
        foldernode.completeSetup();
        if(!assertionsDisabled && !Asserts.check(foldernode.isConsistent()))
            throw new AssertionError();
        else
            return foldernode;
    }

    /**
     * Returns the entry itself if this folder already owns it, otherwise an
     * existing child with the same name, otherwise a newly added copy.
     */
    @Override
    protected TreeEntry importEntry(TreeEntry entry)
    {
        // An entry owned here must also have this folder as parent; that is asserted, and the
        // entry is returned as is, without copying.
        if(entry.getOwner() == this)
        {
            if(!assertionsDisabled && !Asserts.check(entry.getParent() == this))
                throw new AssertionError();
            else
                return entry;
        }
        // The match is exact and case-sensitive; with duplicate names the first child in entry
        // order wins, and the incoming entry is not added.
        TreeEntry existing = findChild(entry.getName());
        if(existing != null)
            return existing;
        TreeEntry copy = entry.copy();
        addEntry(copy);
        return copy;
    }

    public TreeEntry findChild(String s)
    {
        if(!assertionsDisabled && !Asserts.check(s != null))
            throw new AssertionError();
        Iterator iterator = getEntries().iterator();
        TreeEntry child;
        do
        {
            if(!iterator.hasNext())
                return null;
            child = (TreeEntry)iterator.next();
        } while(!child.getName().equals(s));
        return child;
    }

    @Override
    public List getContents()
    {
        return getEntries();
    }

    /**
     * Removes the entry and returns whether the folder is empty afterwards.
     */
    @Override
    protected boolean removeEntry(TreeEntry entry)
    {
        if(!assertionsDisabled && !Asserts.check(entry != null))
            throw new AssertionError();
        if(!assertionsDisabled && !Asserts.check(entry.getParent() == this))
            throw new AssertionError();
        // Only leaf entries may be removed; the preconditions are that the entry is non-null, a
        // direct child and childless.
        if(!assertionsDisabled && !Asserts.check(entry.getChildCount() == 0))
            throw new AssertionError();
        detach(entry, true);
        // For example removing the only child leaves a count of 0 and returns true.
        return getEntryCount() == 0;
    }
}
