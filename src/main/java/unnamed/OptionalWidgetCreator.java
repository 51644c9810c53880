/*
 * Maps a Boolean list item to a component: true yields the owner window's activation-paused panel,
 * false yields null, and a null item fails on unboxing.
 */
package unnamed;

class OptionalWidgetCreator implements ComponentModel
{
    OptionalWidgetCreator(final MainWindow owner)
    {
        this.owner = owner;
    }

    public Component buildWidget(final Boolean o)
    {
        if (o) {
            return this.owner.createActivationPausedPanel();
        }
        return null;
    }

    public Component createWidget(final Object o)
    {
        return this.buildWidget((Boolean) o);
    }

    final MainWindow owner;
}
