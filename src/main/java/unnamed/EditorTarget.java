package unnamed;

/**
 * The object an editor works on.
 */
public interface EditorTarget
{
}
