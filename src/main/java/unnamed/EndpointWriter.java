/*
 * Data sink bound to one nonzero endpoint of a ProtocolSink. send writes raw bytes to that
 * endpoint, while finish and sendText each start the endpoint, without or with text, and then
 * flush the channel.
 */
package unnamed;

import com.drarovan.flt.document.core.iface.DataSink;

class EndpointWriter implements DataSink
{
    private final int endpointId;
    private final ProtocolSink channel;

    EndpointWriter(int endpointId, ProtocolSink channel)
    {
        assert endpointId != 0;
        assert channel != null;
        this.endpointId = endpointId;
        this.channel = channel;
    }

    @Override
    public void send(byte[] data)
    {
        channel.write(endpointId, data);
    }

    @Override
    public void finish()
    {
        channel.startEndpoint(endpointId);
        channel.flush();
    }

    @Override
    public void sendText(String text)
    {
        channel.startEndpoint(endpointId, text);
        channel.flush();
    }
}
