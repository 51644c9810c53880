package unnamed;

/**
 * The context that scopes a parameter.
 */
public interface ScopeContext extends ContextScope {
}
