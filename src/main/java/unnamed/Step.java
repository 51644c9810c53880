package unnamed;

/**
 * One step of a step sequencer: its index, whether it is enabled (set directly, or bound to the
 * clip source through its listenable) and the item of the step list it shows.
 */
public class Step {
    private final StepSequencer owner;
    private final int index;
    private final BooleanSetting2 enabled = new BooleanSetting2(false);
    private ItemGroup item;

    public static Step create(final StepSequencer owner, final int index) {
        return new Step(owner, index);
    }

    protected Step(final StepSequencer owner, final int index) {
        this.owner = owner;
        this.index = index;
    }

    public StepSequencer getOwner() {
        return owner;
    }

    public int getIndex() {
        return index;
    }

    public boolean isEnabled() {
        return enabled.getBoolValue();
    }

    public void setEnabled(final boolean enabled) {
        this.enabled.setBoolValue(enabled);
    }

    /** The step's enabled state as a value that can be bound to a source. */
    public Listenable getListenable() {
        return enabled;
    }

    public ItemGroup getItem() {
        return item;
    }

    /** Shows the item, or none when null. */
    public void setItem(final ItemGroup item) {
        this.item = item;
    }
}
