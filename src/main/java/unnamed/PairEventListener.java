/*
 * On each value-pair event, releases the owner's panel from the old source (the pair's second
 * element) and acquires it on the new one (the first); a null side is skipped.
 */
package unnamed;

import com.drarovan.flt.document.core.iface.FileSource;

class PairEventListener implements EventHandler {
    final PanelOwner owner;

    PairEventListener(PanelOwner instance) {
        owner = instance;
    }

    public void handleEvent(ValuePair3 pair) {
        FileSource oldValue = (FileSource) pair.getSecond();
        FileSource newValue = (FileSource) pair.getFirst();
        if (oldValue != null) {
            oldValue.release(owner.panel);
        }
        if (newValue != null) {
            newValue.acquire(owner.panel);
        }
    }

    @Override
    public void eventOccurred(Object event) {
        handleEvent((ValuePair3) event);
    }

}
