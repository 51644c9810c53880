package unnamed;

/**
 * Asks an audio item, through AudioItem.lookup, for the operation that applies while the visitor
 * walks the document; the item answers with an AudioOperation, or null when none applies.
 */
public final class AudioOperationLookup
{
    private final DocumentVisitor visitor;

    public AudioOperationLookup(final DocumentVisitor visitor)
    {
        this.visitor = visitor;
    }
}
