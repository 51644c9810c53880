package unnamed;

/**
 * Selection link, as its callers use it.
 */
public class SelectionLink {
    private Object target;
    private long amount;

    public SelectionLink(long amount) {
        this.amount = amount;
    }

    public Object getTarget() {
        return target;
    }

    public void setTarget(Color3 color3) {
        this.target = color3;
    }

    public static SelectionLink create(long amount) {
        return new SelectionLink(amount);
    }
}
