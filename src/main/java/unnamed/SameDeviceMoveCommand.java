package unnamed;

/**
 * Drops the mappings of a device back onto the same device, which changes nothing.
 */
public class SameDeviceMoveCommand extends BaseTask {
    private final ModulationDragData source;
    private final Object target;

    public SameDeviceMoveCommand(final ModulationDragData source, final Object target) {
        super("Move Modulations", true);
        this.source = source;
        this.target = target;
    }

    @Override
    protected void runStep() {
        // the mappings already belong to the device they are dropped on
    }
}
