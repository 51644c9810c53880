/*
 * A drag interaction that, once its reset is verified, stores the widget's current value in the
 * binding at its index, starts a new widget session and detaches from the view.
 */
package unnamed;

class BindingApplyInteraction extends AbstractDragInteraction
{
	final ModulatableWidget widget;

	private final BindingHolder binding;

	private final int index;

	public BindingApplyInteraction(ModulatableWidget widget, BindingHolder binding, int i) {
		this.widget = widget;
		this.binding = binding;
		index = i;
	}

	@Override
	protected void verifyReset() {
		super.verifyReset();
		binding.apply(index, widget.getValue());
		widget.startSession();
		detachFromView();
	}
}
