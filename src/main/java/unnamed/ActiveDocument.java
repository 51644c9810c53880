package unnamed;

import com.drarovan.flt.document.core.iface.ProjectDocument;

/**
 * The document the user works on now, and who made it the active one; only that owner can
 * release it.
 */
public final class ActiveDocument
{
    private static ProjectDocument document;
    private static Object owner;

    private ActiveDocument()
    {
    }

    public static synchronized ProjectDocument get()
    {
        return document;
    }

    /** Makes doc the active document on behalf of owner. */
    public static synchronized void set(final Object owner, final ProjectDocument doc)
    {
        ActiveDocument.owner = owner;
        document = doc;
    }

    /** Clears the active document if owner set it. */
    public static synchronized void release(final Object owner)
    {
        if (ActiveDocument.owner == owner)
        {
            ActiveDocument.owner = null;
            document = null;
        }
    }
}
