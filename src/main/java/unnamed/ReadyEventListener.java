/*
 * Event handler for a drum pad grid. On each event it refreshes the grid's nearest RefreshTarget
 * ancestor, or the grid itself when there is none, then updates the grid's selection from the
 * event's first value.
 */
package unnamed;

class ReadyEventListener implements EventHandler
{
    ReadyEventListener(final DrumPadGrid owner)
    {
        this.owner = owner;
    }
    
    public void handleEvent(final ValuePair3 args)
    {
        final RefreshTarget refreshOwner = (RefreshTarget)this.owner.findAncestor(RefreshTarget.class);
        if (refreshOwner != null)
        {
            refreshOwner.refresh();
        }
        else
        {
            this.owner.refresh();
        }
        this.owner.updateSelection((ValueResolver)args.getFirst());
    }
    
    @Override
    public void eventOccurred(final Object args)
    {
        this.handleEvent((ValuePair3)args);
    }
    
    final DrumPadGrid owner;
}
