package unnamed;

/**
 * A request to open a window: where it goes and whether it is modal.
 */
public class WindowRequest {

    private final Object placement;
    private final boolean modal;

    public WindowRequest(Object placement, boolean modal) {
        this.placement = placement;
        this.modal = modal;
    }

    public Object getPlacement() {
        return placement;
    }

    public boolean isModal() {
        return modal;
    }
}
