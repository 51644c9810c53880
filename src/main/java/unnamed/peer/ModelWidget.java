package unnamed.peer;

/** The model widget kind under which a managed model object is seen (see SelectorWidget); it has no members of its own. */
public interface ModelWidget
{
}
