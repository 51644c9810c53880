package unnamed;

/**
 * Command event, as its callers use it.
 */
public class CommandEvent {
    private Object type;


    public Object getType() {
        return type;
    }
}
