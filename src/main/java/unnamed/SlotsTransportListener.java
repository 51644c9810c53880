package unnamed;

/**
 * A change of the transport bank brings the container's slot windows up to date.
 */
class SlotsTransportListener extends AbstractMessageHandler {

    final ChainSlots owner;

    SlotsTransportListener(final ChainSlots owner) {
        this.owner = owner;
    }

    @Override
    protected void onMessages(final MessageList messages) {
        owner.refreshSlots();
    }
}
