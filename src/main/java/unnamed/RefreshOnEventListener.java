/*
 * Refreshes the stored Owner on every event, ignoring the event object.
 */
package unnamed;

final class RefreshOnEventListener implements EventListener
{

    final Owner target;

    RefreshOnEventListener(Owner target)
    {
        this.target = target;
    }

    @Override
    public void eventOccurred(Object o)
    {
        target.refresh();
    }
}
