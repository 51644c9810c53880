package unnamed;

/**
 * Listens to the property a toggle value set is loaded from: each change loads the set again.
 */
class ToggleValueSetListener implements EventHandler
{
    final ToggleValueSet set;

    ToggleValueSetListener(final ToggleValueSet set)
    {
        this.set = set;
    }

    @Override
    public void eventOccurred(final Object event)
    {
        set.syncFromProperty();
    }
}
