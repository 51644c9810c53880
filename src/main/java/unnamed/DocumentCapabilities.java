package unnamed;

/**
 * What the user may do with a document now: change it, and add tracks of each kind and scenes.
 * Each is a flag that actions bind their enabled state to. The document sets them (a read-only
 * document or the product's limits turn them off); until it does, none is allowed.
 */
public class DocumentCapabilities
{
    public HasValue getCanModify()
    {
        return canModify;
    }

    public HasValue getCanCreateTrack()
    {
        return canCreateTrack;
    }

    public HasValue getCanCreateEffectTrack()
    {
        return canCreateEffectTrack;
    }

    public HasValue getCanCreateGroupTrack()
    {
        return canCreateGroupTrack;
    }

    public HasValue getCanCreateScene()
    {
        return canCreateScene;
    }

    /** A settable flag, off at first. */
    private static final class Flag extends ValueCell implements HasValue
    {
        Flag()
        {
            super(Boolean.FALSE);
        }
    }

    private final HasValue canModify = new Flag();
    private final HasValue canCreateTrack = new Flag();
    private final HasValue canCreateEffectTrack = new Flag();
    private final HasValue canCreateGroupTrack = new Flag();
    private final HasValue canCreateScene = new Flag();
}
