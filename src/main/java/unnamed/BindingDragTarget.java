package unnamed;

/**
 * The drag on a modulatable widget while the session targets a parameter binding: sets the amount
 * that the binding applies to the widget.
 */
public class BindingDragTarget extends SelfDragInteraction {
    private final ParameterBinding binding;
    private final int index;

    public BindingDragTarget(final ModulatableWidget widget, final ParameterBinding binding, final int index) {
        super(widget, widget);
        this.binding = binding;
        this.index = index;
    }

    public ParameterBinding getBinding() {
        return binding;
    }

    public int getIndex() {
        return index;
    }
}
