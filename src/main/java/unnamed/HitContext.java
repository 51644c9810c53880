package unnamed;

/**
 * Hit context, as its callers use it.
 */
public class HitContext {
    private boolean secondary;


    public boolean isSecondary() {
        return secondary;
    }
}
