package unnamed;

/**
 * Describes a slot of a layout, as the settings a slot view is shown with.
 */
public interface SlotDescriptor extends SlotSettings {

    /** The descriptor of a slot that was never described otherwise. */
    SlotDescriptor DEFAULT = new SlotDescriptor() {
    };

    static SlotDescriptor getDefault() {
        return DEFAULT;
    }
}
