/*
 * Keeps a slot button's active flag in step with state events.
 */
package unnamed;

class StateChangeListener implements EventHandler
{
    final SlotButton owner;

    StateChangeListener (final SlotButton owner)
    {
        this.owner = owner;
    }

    public void syncState (final ValuePair3 event)
    {
        // The button is active only when the event's first value is the button's modulator slot,
        // compared by identity.
        owner.setActive (event.getFirst () == owner.getModulatorSlot ());
    }

    @Override
    public void eventOccurred (final Object data)
    {
        syncState ((ValuePair3) data);
    }
}
