/*
 * Turns each SendGroupModel item of the panel's list into a widget by calling the owning panel's
 * createSendGroup, with the flag stored as compact passed as its second argument.
 */
package unnamed;

class SendGroupPanelCreator implements ComponentModel
{
    SendGroupPanelCreator(final SendGroupPanel owner, final boolean disabledClick)
    {
        this.owner = owner;
        this.compact = disabledClick;
    }

    public Component buildWidget(final SendGroupModel v)
    {
        return this.owner.createSendGroup(v, this.compact);
    }

    public Component createWidget(final Object o)
    {
        return this.buildWidget((SendGroupModel) o);
    }

    final boolean compact;

    final SendGroupPanel owner;
}
