package unnamed;

/**
 * Adapter that turns WidgetModel instances into components; a null model gives a null component.
 */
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
    public Component createWidget(final Object arg0)
    {
        // Any argument that is not a WidgetModel causes ClassCastException.
        return this.toWidget((WidgetModel) arg0);
    }

    ModelWidgetFactory(final ModelWidgetHost theOwner)
    {
        this.owner = theOwner;
    }

    final ModelWidgetHost owner;
}
