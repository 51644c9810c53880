package unnamed;

/**
 * A slide of the contents of clips by an amount; a running slide of the same clips only gets its
 * amount changed.
 */
public abstract class SlideAction extends SlideCommand {

    protected double amount;

    protected SlideAction(final Project project, final double amount) {
        super(project);
        this.amount = amount;
    }

    public abstract Object getTarget();

    public double getAmount() {
        return amount;
    }

    public void setAmount(final double amount) {
        this.amount = amount;
    }
}
