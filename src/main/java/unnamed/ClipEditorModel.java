package unnamed;

/** The clip editor model kind, named by the accessors that return it; it has no members of its own. */
public class ClipEditorModel
{
}
