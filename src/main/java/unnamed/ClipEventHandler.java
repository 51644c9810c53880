/*
 * An event handler that, on each event, clears the owner's listener and then installs a freshly
 * built matrix as the listener.
 */
package unnamed;

class ClipEventHandler implements EventHandler
{
    final ScalePitchModule owner;
    
    ClipEventHandler(final ScalePitchModule owner) {
        this.owner = owner;
    }
    
    public void onTrigger(final ValuePair3 valuePair3) {
        this.owner.setListener((Paintable)null);
        this.owner.setListener((Paintable)this.owner.buildMatrix());
    }
    
    @Override
    public void eventOccurred(final Object o) {
        // Every event object must be a ValuePair3, or the cast throws.
        this.onTrigger((ValuePair3)o);
    }
}
