package unnamed;

/**
 * The scope an action is bound in, such as a view or editor category; the same action id may run
 * different commands in different scopes.
 */
public interface ActionScope {
}
