/*
 * Binds one nonzero data channel to a ProtocolSink, so that each ValueSetter call becomes a sink
 * record tagged with that channel.
 */
package unnamed;

import com.drarovan.flt.document.core.iface.ValueSetter;

class BoundSinkChannel
    implements ValueSetter
{
    BoundSinkChannel( final int dataChannel, final ProtocolSink sink )
    {
        assert dataChannel != 0;
        assert sink != null;
        this.dataChannel = dataChannel;
        this.sink = sink;
    }



    @Override
    public void setValue( final double value )
    {
        // Writes only the value record; unlike clear and setText, no writeEnd follows.
        sink.write( dataChannel, value );
    }



    @Override
    public void clear()
    {
        sink.write( dataChannel );
        sink.writeEnd();
    }



    @Override
    public void setText( final String value )
    {
        sink.write( dataChannel, value );
        sink.writeEnd();
    }



    private final int dataChannel;
    private final ProtocolSink sink;

}
