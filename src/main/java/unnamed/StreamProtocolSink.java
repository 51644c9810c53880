/*
 * Encodes ProtocolSink calls as int-tagged records on an OutputStream using the FileLengthWriter
 * helpers. The two string records and writeEnd finish with a trailer int and flush the stream. The
 * int-keyed records write only their tag and fields, so a caller ends them with writeEnd, while
 * write() writes its own tag and flushes without a trailer. Any IOException is caught and handed
 * to the subclass's handleError instead of being thrown.
 */
package unnamed;

import com.drarovan.base.io.FileLengthWriter;
import java.io.IOException;
import java.io.OutputStream;

public abstract class StreamProtocolSink
    implements ProtocolSink
{

    public StreamProtocolSink( final OutputStream stream )
    {
        assert stream != null;
        this.stream = stream;
    }



    @Override
    public void write( final String location,
                       final String method,
                       final String info )
    {
        try
        {
            // Tag, three strings, then the trailer, in that order; each string must be non-null or
            // the writeString assertion trips.
            writeInt( 0x1000000 );
            writeString( location );
            writeString( method );
            writeString( info );
            writeTrailer();
        }
        catch ( final IOException e )
        {
            handleError( e );
        }
    }



    @Override
    public void write( final String string )
    {
        try
        {
            writeInt( 0x2000000 );
            writeString( string );
            writeTrailer();
        }
        catch ( final IOException e )
        {
            handleError( e );
        }
    }



    @Override
    public void write( final int property, final double value )
    {
        try
        {
            // No trailer and no flush: the tag, property and value stay unterminated until a later
            // writeEnd or another call that writes the trailer.
            writeInt( 0x1D22 );
            writeInt( property );
            writeDouble( value );
        }
        catch ( final IOException e )
        {
            handleError( e );
        }
    }



    @Override
    public void write( final int property )
    {
        try
        {
            writeInt( 0x1D23 );
            writeInt( property );
        }
        catch ( final IOException e )
        {
            handleError( e );
        }
    }



    @Override
    public void write( final int property, final String string )
    {
        try
        {
            writeInt( 0x1D24 );
            writeInt( property );
            writeString( string );
        }
        catch ( final IOException e )
        {
            handleError( e );
        }
    }



    @Override
    public void write( final int property, final byte[] data )
    {
        try
        {
            writeInt( 0x1C88 );
            writeInt( property );
            // data must be non-null, because writeBytes asserts it.
            writeBytes( data );
        }
        catch ( final IOException e )
        {
            handleError( e );
        }
    }



    @Override
    public void writeEnd( final int property )
    {
        try
        {
            writeInt( 0x1C89 );
            writeInt( property );
        }
        catch ( final IOException e )
        {
            handleError( e );
        }
    }



    @Override
    public void writeEnd( final int property, final String type )
    {
        try
        {
            writeInt( 0x1D64 );
            writeInt( property );
            writeString( type );
        }
        catch ( final IOException e )
        {
            handleError( e );
        }
    }



    protected void writeBytes( final byte[] data )
        throws IOException
    {
        assert data != null;
        FileLengthWriter.writeBytes( stream, data );
    }



    /**
     * Apart from the flushes in writeTrailer and write(), these helpers are the only code that
     * touches the stream, and they let IOException through to the public methods' catch blocks.
     */
    protected void writeInt( final int value )
        throws IOException
    {
        FileLengthWriter.writeInt( stream, value );
    }



    protected void writeDouble( final double value )
        throws IOException
    {
        FileLengthWriter.writeDouble( stream, value );
    }



    protected void writeString( final String string )
        throws IOException
    {
        assert string != null;
        FileLengthWriter.writeString( stream, string );
    }



    @Override
    public void writeEnd()
    {
        try
        {
            writeTrailer();
        }
        catch ( final IOException e )
        {
            handleError( e );
        }
    }



    /**
     * Writes the trailer tag and flushes; it is shared by the two string records and writeEnd, so
     * all three end the same way.
     */
    private void writeTrailer()
        throws IOException
    {
        writeInt( 0x3000000 );
        stream.flush();
    }



    @Override
    public void write()
    {
        try
        {
            // Writes a separate tag and flushes, with no trailer after it.
            writeInt( 0x4000000 );
            stream.flush();
        }
        catch ( final IOException e )
        {
            handleError( e );
        }
    }



    /**
     * Receives every IOException the public methods catch; the write that failed may have left a
     * partial record on the stream.
     */
    protected abstract void handleError( IOException e );

    private final OutputStream stream;

}
