/*
 * Turns a WidgetModel into a component through WidgetFactory.fromModel, returning null for a null
 * model.
 */
package unnamed;

class ModelWidgetFactory implements ComponentModel
{

    public Component toWidget(final WidgetModel model)
    {
        if (model != null)
        {
            return WidgetFactory.fromModel(model);
        }
        return null;
    }

    @Override
    public Component createWidget(final Object model)
    {
        // Null passes the cast; any object that is not a WidgetModel throws ClassCastException.
        return this.toWidget((WidgetModel) model);
    }

    ModelWidgetFactory(final ModelWidgetHost owner)
    {
        this.owner = owner;
    }

    final ModelWidgetHost owner;
}
