package unnamed;

/**
 * The reference a project keeps for one key of a processing context: the group of tracks that owns
 * it. A node with that key counts as selected when it is the owner, the owner's root, or lies
 * under the owner (TypedNode.hasNamedParameter). The owner is the project's root track group until
 * it is set.
 */
public class NamedParameterRef
{
    private final Project project;
    private final String key;
    private TypedTreeGroup owner;

    public NamedParameterRef(final Project project, final String key)
    {
        this.project = project;
        this.key = key;
    }

    public String getKey()
    {
        return key;
    }

    public TypedTreeGroup getOwner()
    {
        return owner != null ? owner : project.getRootTrackGroup();
    }

    public void setOwner(final TypedTreeGroup owner)
    {
        this.owner = owner;
    }
}
