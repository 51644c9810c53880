package unnamed;

/**
 * The context a value is read, shown or searched in: a descriptor, a lane's value range, a search index or a parsed value.
 */
public interface ValueContext extends SnapFilter, AutomationContext {
}
