/*
 * Builds one parameter widget per ParameterHolder item by calling SendGroupWidgetFactory,
 * forwarding disabledClick and always passing false as the third argument.
 */
package unnamed;

class SendGroupWidgetCreator implements ComponentModel
{
    SendGroupWidgetCreator(final SendGroupWidget owner, final boolean disabledClick)
    {
        this.owner = owner;
        this.disabledClick = disabledClick;
    }

    public Component buildWidget(final ParameterHolder parameter)
    {
        return SendGroupWidgetFactory.createWidget(parameter, disabledClick, false);
    }

    public Component createWidget(Object o)
    {
        return this.buildWidget((ParameterHolder) o);
    }

    final boolean disabledClick;
    final SendGroupWidget owner;
}
