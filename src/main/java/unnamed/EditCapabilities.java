/*
 * Holds three flags that the constructor sets once, saying whether copy, paste and delete are
 * allowed; the accessors only return them, and nothing can change them later.
 */
package unnamed;

/**
 * What the focused editor lets the user do with its selection.
 */
public class EditCapabilities
{
    public EditCapabilities(final boolean canCopy, final boolean canPaste, final boolean canDelete)
    {
        this.canCopy = canCopy;
        this.canPaste = canPaste;
        this.canDelete = canDelete;
    }

    public boolean canCopy()
    {
        return canCopy;
    }

    public boolean canPaste()
    {
        return canPaste;
    }

    public boolean canDelete()
    {
        return canDelete;
    }

    private final boolean canCopy;
    private final boolean canPaste;
    private final boolean canDelete;
}
