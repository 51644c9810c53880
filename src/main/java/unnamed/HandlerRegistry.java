package unnamed;

/**
 * Registry that message handlers can be added to and removed from.
 */
public interface HandlerRegistry extends MessageChannel {
    
    /**
     * Adds a handler to the registry.
     */
    public void addHandler(MessageHandler handler);
    
    /**
     * Removes a handler from the registry.
     */
    public void removeHandler(MessageHandler handler);
    
}
