package unnamed;

/**
 * The note source a note source type makes for a device: the model object, a group, that the
 * device's notes are routed from. Not {@link NoteSourceBase}, which is the type descriptor of the
 * note sources.
 */
public abstract class NoteSourceNode extends com.drarovan.ramona.core.Group
{
    protected NoteSourceNode()
    {
    }
}
