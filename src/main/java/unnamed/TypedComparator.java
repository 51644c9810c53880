package unnamed;

import java.util.Comparator;

/**
 * Orders the entries of one kind; it says which entries it applies to.
 */
public interface TypedComparator extends Comparator
{
    boolean appliesTo(FolderCopy item);
}
