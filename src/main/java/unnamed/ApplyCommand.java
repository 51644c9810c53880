package unnamed;

/**
 * Apply command, as its callers use it.
 */
public class ApplyCommand {
    private Object action;


    public Object getAction() {
        return action;
    }
}
