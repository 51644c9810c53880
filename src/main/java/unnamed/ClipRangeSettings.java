package unnamed;

/**
 * The range settings a clip holds: the amount its range applies by.
 */
public class ClipRangeSettings {

    private double amount;

    public double getAmount() {
        return amount;
    }

    public void setAmount(final double amount) {
        this.amount = amount;
    }
}
