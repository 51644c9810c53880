/*
 * Configured node built through create, which runs set-up, then completion, then, with assertions
 * on, checks that the resulting node is valid.
 */
package unnamed;

public class ConfiguredNode2 extends ConfiguredNodeBase {
    static final boolean assertionsDisabled = !ConfiguredNode2.class.desiredAssertionStatus();

    public static ConfiguredNode2 create(AutomationObjectBase object, DeviceType deviceType, PresetCollection presets, TimeSpanElement timeSpan) {
        ConfiguredNode2 node = new ConfiguredNode2();
        node.initialize(object, deviceType, presets, timeSpan);
        node.complete();
        if (!assertionsDisabled && !Asserts.isValidNode(node.getNode())) {
            throw new AssertionError();
        }
        return node;
    }

    protected ConfiguredNode2() {
    }

    /**
     * Final so subclasses cannot replace the set-up step; it passes all four arguments straight to
     * setup.
     */
    protected final void initialize(AutomationObjectBase object, DeviceType deviceType, PresetCollection presets, TimeSpanElement timeSpan) {
        this.setup(object, deviceType, presets, timeSpan);
    }
}
