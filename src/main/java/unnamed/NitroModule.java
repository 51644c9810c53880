package unnamed;

/**
 * Nitro module, as its callers use it.
 */
public class NitroModule {
    private Object parameters;


    public Object getParameters() {
        return parameters;
    }
}
