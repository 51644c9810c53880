/*
 * Listener registered by EventStreamChannel.subscribe that passes each decoded event to the
 * channel's dispatch and each raw byte array to its onBytes.
 */
package unnamed;

class EventStreamForwarder implements MidiInputListener
{
    final EventStreamChannel channel;

    EventStreamForwarder(final EventStreamChannel channel) {
        this.channel = channel;
    }

    @Override
    public void dispatchEvent(final MidiEvent event) {
        this.channel.dispatch(event);
    }

    @Override
    public void dispatchBytes(final byte[] bytes) {
        this.channel.onBytes(bytes);
    }
}
