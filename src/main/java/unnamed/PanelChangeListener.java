/*
 * On every event, casts it to ValuePair3 and passes its first element, cast to ResourceSource, to
 * the owner's setPanels; events of another class throw ClassCastException.
 */
package unnamed;

class PanelChangeListener implements EventHandler
{
    PanelChangeListener (final PanelStackOwner parent)
    {
        m_parent = parent;
    }

    public void onPanelsChanged (final ValuePair3 event)
    {
        m_parent.setPanels((ResourceSource) event.getFirst());
    }

    @Override
    public void eventOccurred (final Object event)
    {
        onPanelsChanged((ValuePair3) event);
    }

    final PanelStackOwner m_parent;
}
