/*
 * Wraps a ProtocolSink so that each call holds this wrapper's monitor while it forwards, letting
 * several threads share one target one call at a time.
 */
package unnamed;

public class SynchronizedProtocolSink
    implements ProtocolSink
{
    public SynchronizedProtocolSink( final ProtocolSink target )
    {
        assert target != null;
        this.target = target;
    }

    @Override
    public synchronized void write( final String clazz, final String property, final String signature )
    {
        target.write( clazz, property, signature );
    }



    @Override
    public synchronized void write( final String string )
    {
        target.write( string );
    }



    /**
     * Only single calls are serialized: write(int, double) followed by writeEnd() takes the lock
     * twice, so another thread's call can land between them. A caller that needs the pair kept
     * together must hold this object's monitor across both calls.
     */
    @Override
    public synchronized void write( final int property, final double value )
    {
        target.write( property, value );
    }



    @Override
    public synchronized void write( final int objectId )
    {
        target.write( objectId );
    }



    @Override
    public synchronized void write( final int objectId, final String string )
    {
        target.write( objectId, string );
    }



    @Override
    public synchronized void write( final int property, final byte[] data )
    {
        target.write( property, data );
    }



    @Override
    public synchronized void writeEnd( final int property )
    {
        target.writeEnd( property );
    }



    @Override
    public synchronized void writeEnd( final int property, final String type )
    {
        target.writeEnd( property, type );
    }



    @Override
    public synchronized void writeEnd()
    {
        target.writeEnd();
    }



    @Override
    public synchronized void write()
    {
        target.write();
    }



    /**
     * All access to target goes through the synchronized methods.
     */
    private final ProtocolSink target;
}
