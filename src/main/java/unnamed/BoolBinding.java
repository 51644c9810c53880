package unnamed;

/**
 * Bool binding, as its callers use it.
 */
public class BoolBinding {
    private BooleanValue2 booleanValue2;

    public BoolBinding(BooleanValue2 booleanValue2) {
        this.booleanValue2 = booleanValue2;
    }

}
