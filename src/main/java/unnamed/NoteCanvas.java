package unnamed;

/** The note canvas kind, named by the accessors that return it; it has no members of its own. */
public abstract class NoteCanvas extends Component
{
}
