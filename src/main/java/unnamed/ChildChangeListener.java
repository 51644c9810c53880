package unnamed;

/**
 * Listens to the children of a composite text: a change of any child makes it compute its text
 * again (and tell its own listeners).
 */
class ChildChangeListener implements EventHandler
{
    final CompositeStringProperty owner;

    ChildChangeListener(final CompositeStringProperty owner)
    {
        this.owner = owner;
    }

    @Override
    public void eventOccurred(final Object event)
    {
        owner.refreshValue();
    }
}
