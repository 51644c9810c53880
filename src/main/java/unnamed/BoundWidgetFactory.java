/*
 * Adapts WidgetRegistry2.createWidget to ComponentModel, and every widget it builds gets the one
 * WidgetListener given at construction.
 */
package unnamed;

final class BoundWidgetFactory implements ComponentModel
{
	BoundWidgetFactory(final WidgetListener r)
	{
		this.listener = r;
	}

	public Component buildWidget(final Value value)
	{
		return WidgetRegistry2.createWidget(value, this.listener);
	}

	final WidgetListener listener;

	@Override
	public Component createWidget(final Object item)
	{
		final Value value = (Value) item;
		return buildWidget(value);
	}
}
