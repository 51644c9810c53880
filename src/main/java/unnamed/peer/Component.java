package unnamed.peer;

/** The component kind under which a managed model object is seen (see SelectorWidget); it has no members of its own. */
public interface Component
{
}
