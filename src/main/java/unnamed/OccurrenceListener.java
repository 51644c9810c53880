/*
 * Handles each event by casting the message to ValuePair3 and asking the time grid model to
 * refresh its grids.
 */
package unnamed;

class OccurrenceListener implements EventHandler {
    OccurrenceListener(final TimeGridModel model) {
        this.model = model;
    }

    public void eventOccurred(final Object message) {
        onOccurrence((ValuePair3)message);
    }

    public void onOccurrence(final ValuePair3 message) {
        model.refreshGrids();
    }

    final TimeGridModel model;
}
