/*
 * Listener that the connection indicator subscribes to its connection. Each change repaints the
 * indicator with the repainting flag set around the call, and refreshes the tooltip while the
 * indicator's mode is not OFF.
 */
package unnamed;

class ConnectionRefreshListener implements EventListener {
    ConnectionRefreshListener(ConnectionIndicator owner) {
        this.owner = owner;
    }

    public void onChanged(ValuePair3 change) {
        this.owner.setRepainting(true);
        this.owner.repaint();
        this.owner.setRepainting(false);
        if (this.owner.mode != ConnectMode.OFF) {
            this.owner.updateTooltip();
        }

    }

    @Override
    public void eventOccurred(Object event) {
        this.onChanged((ValuePair3)event);
    }

    final ConnectionIndicator owner;
}
