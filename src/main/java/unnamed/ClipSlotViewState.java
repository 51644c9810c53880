package unnamed;

/**
 * The state a clip slot view shows, as the timeline builds it: the view it belongs to and the
 * spec the view was asked to show.
 */
public final class ClipSlotViewState implements SlotViewState {

    private final SlotViewBase view;
    private final SlotViewSpec spec;

    public ClipSlotViewState(final SlotViewBase view, final SlotViewSpec spec) {
        this.view = view;
        this.spec = spec;
    }

    public SlotViewBase getView() {
        return view;
    }

    public SlotViewSpec getSpec() {
        return spec;
    }
}
