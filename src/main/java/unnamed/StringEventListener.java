/*
 * Selects the list view's entry equal to the event's first value; a value not among the entries
 * gives index -1, which is passed to setSelectedIndex as is.
 */
package unnamed;

class StringEventListener implements EventHandler {
    final ListView target;

    StringEventListener(ListView target) {
        this.target = target;
    }

    public void handleEvent(ValuePair3 event) {
        String name = (String) event.getFirst();
        int index = this.target.entries.indexOf(name);
        this.target.setSelectedIndex(index);
    }

    @Override
    public void eventOccurred(Object object) {
        this.handleEvent((ValuePair3) object);
    }
}
