package unnamed;

/**
 * Base of nodes set up from an object, its device type, its presets and its time span; setup runs
 * first and complete ends the construction.
 */
public abstract class ConfiguredNodeBase {

    protected AutomationObjectBase node;
    protected DeviceType deviceType;
    protected PresetCollection presets;
    protected TimeSpanElement timeSpan;
    private boolean completed;

    protected void setup(AutomationObjectBase node, DeviceType deviceType, PresetCollection presets, TimeSpanElement timeSpan) {
        this.node = node;
        this.deviceType = deviceType;
        this.presets = presets;
        this.timeSpan = timeSpan;
    }

    protected void complete() {
        assert !completed;
        completed = true;
    }

    /** The object this node was set up from. */
    public AutomationObjectBase getNode() {
        return node;
    }

    /** The object this node was set up from (the copied entry's target). */
    public AutomationObjectBase getObject() {
        return node;
    }

    /** The collection mode of the presets the node was set up with. */
    public PresetCollection getMode() {
        return presets;
    }

    /** The time span the node was set up with. */
    public TimeSpanElement getSpan() {
        return timeSpan;
    }

    /**
     * The value settings of the object the node was set up from, as a locator gives them for a
     * target: those of the parameter owner it is; else those its span was made with (a reference
     * to a parameter, such as an effect channel reference), or null.
     */
    public PresetSlot getSlot() {
        if (node instanceof ParameterOwner) {
            return ((ParameterOwner) node).getPresetSlot();
        }
        return timeSpan instanceof ModulatedValue ? ((ModulatedValue) timeSpan).getValueSettings() : null;
    }
}
