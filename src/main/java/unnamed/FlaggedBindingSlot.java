/*
 * Binding slot that also records the container's exclusive flag and creates a track node set up
 * from the factory's device slot.
 */
package unnamed;

class FlaggedBindingSlot extends BindingSlot {
    private final boolean exclusive;

    public FlaggedBindingSlot(TrackContainer trackcontainer, int i, Color3 color3) {
        super(trackcontainer, i, color3);
        // Read once at construction, so a later change to the container's flag does not change
        // this slot's equality.
        exclusive = trackcontainer.isExclusive();
    }

    @Override
    protected boolean sameAs(BindingSlot bindingslot) {
        FlaggedBindingSlot flaggedbindingslot = (FlaggedBindingSlot) bindingslot;
        // Slots with the same key and index but different exclusive flags compare unequal.
        if (!exclusive == flaggedbindingslot.exclusive)
            return false;
        return super.sameAs(flaggedbindingslot);
    }

    @Override
    protected Component create(BindingFactory bindingfactory) {
        TrackContainer trackcontainer = getSourceKey();
        TrackBindingNode tracknode = bindingfactory.createTrackNode(trackcontainer);
        PluginDeviceSlot plugindeviceslot = bindingfactory.getDeviceSlot();
        // Selected only when the selector's current value is this very container object.
        tracknode.setSelected(plugindeviceslot.getTrackSelector().getValue() == trackcontainer);
        tracknode.setName(plugindeviceslot.getNameFor(trackcontainer));
        tracknode.setOwner(bindingfactory.getOwner());
        return tracknode;
    }
}
