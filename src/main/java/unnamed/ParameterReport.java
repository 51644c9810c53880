package unnamed;

/**
 * A report entry on the parameters of one owner.
 */
public final class ParameterReport {
    private ParameterOwner owner;

    private ParameterReport() {
    }

    public static ParameterReport create() {
        return new ParameterReport();
    }

    public ParameterOwner getOwner() {
        return this.owner;
    }

    public void setOwner(final ParameterOwner owner) {
        this.owner = owner;
    }
}
