package unnamed;

/**
 * The binding of a parameter slot of a settings profile to the driver parameter it stands for.
 */
public class SlotBinding {

    private final DriverParameter parameter;
    private final int index;

    public SlotBinding(DriverParameter parameter, int index) {
        this.parameter = parameter;
        this.index = index;
    }

    public DriverParameter getParameter() {
        return parameter;
    }

    public int getIndex() {
        return index;
    }
}
