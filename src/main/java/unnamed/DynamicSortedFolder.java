/*
 * Keeps a browser folder's children in case-insensitive order of their names by sorting them again
 * after each child is added.
 */
package unnamed;

/**
 * A folder of the browser whose entries are sorted again whenever they change.
 */
public class DynamicSortedFolder extends FolderView {

    public DynamicSortedFolder() {
    }

    @Override
    public FolderCopy addChild(final FolderCopy child) {
        super.addChild(child);
        sortEntries();
        return child;
    }

    private void sortEntries() {
        final java.util.List<FolderCopy> sorted = new java.util.ArrayList<>(getItems());
        sorted.sort((a, b) -> String.CASE_INSENSITIVE_ORDER.compare(String.valueOf(a.getName()), String.valueOf(b.getName())));
        // When the order already matches, the folder is not rebuilt; adding "b" after "a" is one
        // such case.
        if (!sorted.equals(getItems())) {
            clearEntries();
            // Calls super.addChild so that re-adding a child does not run this override and sort
            // again.
            for (final FolderCopy child : sorted)
                super.addChild(child);
        }
    }
}
