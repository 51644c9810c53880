package unnamed;

/**
 * Joins a model (a device or a knob) to the view component that shows it; each kind of model
 * hands the adapter the switch controller that the view drives.
 */
public abstract class ViewAdapter {

    private final Object model;
    private final ViewComponent view;

    protected ViewAdapter(final Object model, final ViewComponent view) {
        this.model = model;
        this.view = view;
    }

    /** The model the adapter was made for. */
    protected Object getModel() {
        return model;
    }

    /** The view component that shows the model. */
    public ViewComponent getView() {
        return view;
    }

    /** The switch controller of the model. */
    protected abstract BoolSwitchController getController();
}
