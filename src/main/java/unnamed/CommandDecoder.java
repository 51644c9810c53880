/*
 * Decodes one command at a time from a binary stream and forwards it to a CommandSink as a method
 * call. Each command starts with an int header: its top byte selects a type and its low 24 bits
 * select a class. The matching case then reads that class's arguments in a fixed wire order
 * through the FileLengthWriter helpers and calls one CommandSink overload. Type 2 carries nothing
 * after the header. An unrecognized header becomes an IOException, and for type 0 a report is
 * first written to the ProtocolSink.
 */
package unnamed;

import com.drarovan.base.io.FileLengthWriter;
import java.io.IOException;
import java.io.InputStream;

public class CommandDecoder
{
    /**
     * All three collaborators are required; commands receives the decoded calls, while sink is
     * used only to report unrecognized type 0 classes.
     */
    public CommandDecoder( final InputStream stream, final CommandSink commands, final ProtocolSink sink )
    {
        assert stream != null;
        assert commands != null;
        assert sink != null;
        this.stream = stream;
        this.commands = commands;
        this.sink = sink;
    }



    /**
     * Reads one command per call, so a caller drives a whole stream by calling this repeatedly;
     * any IOException from the read helpers propagates unchanged.
     */
    public void readCommand()
        throws IOException
    {
        final int h = readInt();
        // The mask keeps the top byte, and the long cast with an arithmetic shift keeps its sign,
        // so type ranges from -128 to 127. For example, h = 0x00001C86 gives type 0 and class
        // 7302, while a header with the top bit set gives a negative type and lands in the final
        // else.
        final int type = (int) ( (long) ( h & 0xff000000 ) >> 24 );
        if ( type == 0 )
        {
            // The low 24 bits pick the case, so a class number only has meaning together with its
            // type.
            final int clazz = h & 0xffffff;
            switch ( clazz )
            {
            // Fields are read in exactly the order the sender wrote them; reordering or dropping
            // any read would misalign this command's remaining fields and every command after it.
            case 7302:
                {
                    final int dataChannel = readInt();
                    final double volume = readDouble();
                    final double panning = readDouble();
                    final int index = readInt();
                    commands.emit( dataChannel, volume, panning, index );
                    break;
                }

            case 7418:
                {
                    final int dataChannel = readInt();
                    final int x = readInt();
                    final int y = readInt();
                    // readBoolean makes this reach the emit(int, int, int, boolean) overload;
                    // which overload a case reaches is chosen only by the Java types of its
                    // locals.
                    final boolean boolVal = readBoolean();
                    commands.emit( dataChannel, x, y, boolVal );
                    break;
                }

            case 7482:
                {
                    final int dataChannel = readInt();
                    final int property2 = readInt();
                    final String value = readString();
                    commands.send( dataChannel, property2, value );
                    break;
                }

            case 7321:
                {
                    // Classes 7321, 7402 and 7322 carry no arguments; only the header has been
                    // read.
                    commands.emit();
                    break;
                }

            // Class 10003 reads three ints and reaches emit(int, int, int), while class 10004,
            // with the same shape, reaches send(int, int, int) instead.
            case 10003:
                {
                    final int dataChannel = readInt();
                    final int x = readInt();
                    final int y = readInt();
                    commands.emit( dataChannel, x, y );
                    break;
                }

            case 10004:
                {
                    final int dataChannel = readInt();
                    final int screen = readInt();
                    final int opcode = readInt();
                    commands.send( dataChannel, screen, opcode );
                    break;
                }

            case 7433:
                {
                    final int property1 = readInt();
                    commands.mark( property1 );
                    break;
                }

            // Classes 7471, 7470, 7468, 7389, 7301 and 7315 all read two ints and each call a
            // different method, so the class number alone decides which one runs.
            case 7471:
                {
                    final int x = readInt();
                    final int w = readInt();
                    commands.setSize( x, w );
                    break;
                }

            // Like several other classes here, 7393 reads a single int; only the class number
            // tells these classes apart.
            case 7393:
                {
                    final int dataChannel = readInt();
                    commands.select( dataChannel );
                    break;
                }

            case 7467:
                {
                    final int x = readInt();
                    final int y = readInt();
                    // Two doubles sit between the leading int pair and the trailing int, so this
                    // class reaches emit(int, int, double, double, int).
                    final double playhead = readDouble();
                    final double someValue = readDouble();
                    final int kind = readInt();
                    commands.emit( x, y, playhead, someValue, kind );
                    break;
                }

            case 7432:
                {
                    final int dataChannel = readInt();
                    commands.flush( dataChannel );
                    break;
                }

            case 7392:
                {
                    final int dataChannel = readInt();
                    final String value = readString();
                    commands.mark( dataChannel, value );
                    break;
                }

            case 7402:
                {
                    commands.mark();
                    break;
                }

            case 7300:
                {
                    final int dataChannel = readInt();
                    commands.emit( dataChannel );
                    break;
                }

            case 7470:
                {
                    final int x = readInt();
                    final int y = readInt();
                    commands.select( x, y );
                    break;
                }

            case 7469:
                {
                    final int dataChannel = readInt();
                    final double value = readDouble();
                    commands.emit( dataChannel, value );
                    break;
                }

            case 7349:
                {
                    final int dataChannel = readInt();
                    final int property2 = readInt();
                    final int canvasId = readInt();
                    final int clientId = readInt();
                    final double q = readDouble();
                    final double w2 = readDouble();
                    final double e = readDouble();
                    // Four ints and then three doubles, matching emit(int, int, int, int, double,
                    // double, double).
                    commands.emit( dataChannel, property2, canvasId, clientId, q, w2, e );

                    break;
                }

            case 7301:
                {
                    final int dataChannel = readInt();
                    final int value = readInt();
                    commands.setVolume( dataChannel, value );
                    break;
                }

            case 7408:
            {
                final int dataChannel = readInt();
                commands.detach( dataChannel );
                break;
            }

            case 7429:
                {
                    final int screen = readInt();
                    final int property2 = readInt();
                    final int value = readInt();
                    commands.mark( screen, property2, value );
                    break;
                }

            case 7407:
            {
                final int dataChannel = readInt();
                commands.attach( dataChannel );
                break;
            }

            case 7352:
                {
                    final int screen = readInt();
                    final int v1 = readInt();
                    final String value = readString();
                    commands.mark( screen, v1, value );
                    break;
                }

            case 7350:
                {
                    final int dataChannel = readInt();
                    final int v1 = readInt();
                    final double v2 = readDouble();
                    final double v3 = readDouble();
                    // This has the same shape as class 7484 except that the last two fields are
                    // doubles, which is the only thing separating emit(int, int, double, double)
                    // from emit(int, int, int, int).
                    commands.emit( dataChannel, v1, v2, v3 );
                    break;
                }

            case 7315:
                {
                    final int function = readInt();
                    final int property = readInt();
                    commands.mark( function, property );
                    break;
                }

            // Classes that carry a string read their ints first and the string afterwards, except
            // 7391, where two doubles follow the string.
            case 7461:
                {
                    final int screen = readInt();
                    final String value = readString();
                    commands.send( screen, value );
                    break;
                }

            // Four ints reach send(int, int, int, int); class 7484, with the same shape, reaches
            // emit instead.
            case 7479:
                {
                    final int screen = readInt();
                    final int v1 = readInt();
                    final int v2 = readInt();
                    final int v3 = readInt();
                    commands.send( screen, v1, v2, v3 );
                    break;
                }

            case 7457:
                {
                    final int param1 = readInt();
                    commands.begin( param1 );
                    break;
                }

            case 7431:
                {
                    final int screen = readInt();
                    commands.send( screen );
                    break;
                }

            case 7481:
                {
                    final int screen = readInt();
                    final double value = readDouble();
                    final int property2 = readInt();
                    // The double sits between the two ints here, so the read order int, double,
                    // int must match the sender exactly.
                    commands.emit( screen, value, property2 );
                    break;
                }

            case 7377:
                {
                    final int screen = readInt();
                    final int property = readInt();
                    final String command = readString();
                    commands.flush( screen, property, command );
                    break;
                }

            case 7468:
                {
                    final int property = readInt();
                    final int property2 = readInt();
                    commands.setPan( property, property2 );
                    break;
                }

            case 7348:
                {
                    final int referenceId = readInt();
                    commands.end( referenceId );
                    break;
                }

            case 7534:
            {
                final int referenceId = readInt();
                commands.reset( referenceId );
                break;
            }

            case 7484:
                {
                    final int dataChannel = readInt();
                    final int x = readInt();
                    final int y = readInt();
                    final int w = readInt();
                    commands.emit( dataChannel, x, y, w );
                    break;
                }

            case 7391:
                {
                    final int param1 = readInt();
                    final int param2 = readInt();
                    final String param3 = readString();
                    final double x = readDouble();
                    final double y = readDouble();
                    // The string comes before the two doubles on the wire.
                    commands.emit( param1, param2, param3, x, y );
                    break;
                }

            case 7322:
                {
                    commands.send();
                    break;
                }

            case 7316:
                {
                    final int screen = readInt();
                    final String msg = readString();
                    commands.emit( screen, msg );
                    break;
                }

            case 7483:
                {
                    final int dataChannel = readInt();
                    final int offset = readInt();
                    final double someValue = readDouble();
                    final double someValue2 = readDouble();
                    // The int, int, double, double shape is shared by classes 7350, 7390 and 7483,
                    // which go to emit, send and mark respectively.
                    commands.mark( dataChannel, offset, someValue, someValue2 );
                    break;
                }

            case 7478:
                {
                    final int dataChannel = readInt();
                    final int property = readInt();
                    final double value = readDouble();
                    final boolean param = readBoolean();
                    commands.emit( dataChannel, property, value, param );
                    break;

                }

            case 7370:
                {
                    final int dataChannel = readInt();
                    final int property = readInt();
                    final String value = readString();
                    commands.emit( dataChannel, property, value );
                    break;
                }

            case 7389:
                {
                    final int dataChannel = readInt();
                    final int value = readInt();
                    commands.setOption( dataChannel, value );
                    break;
                }

            case 7390:
                {
                    final int dataChannel = readInt();
                    final int param1 = readInt();
                    final double param2 = readDouble();
                    final double param3 = readDouble();
                    commands.send( dataChannel, param1, param2, param3 );
                    break;
                }

            default:
                // None of the unknown class's arguments are read before the exception.
                unknownCommand( clazz );
            }
        }
        else if ( type == 1 )
        {
            // commands of this type carry two int arguments
            final int clazz = h & 0xffffff;
            // The first argument is read before dispatch, so even an unknown type 1 class consumes
            // one int before the IOException below.
            final int property = readInt();

            // Each case reads the second int and passes both ints in order; for h = 0x010001A4 the
            // type is 1 and the class is 420, so flush(property, index) is called.
            switch ( clazz )
            {
            case 420:
                {
                    final int index = readInt();
                    commands.flush( property, index );
                    break;
                }

            case 421:
                {
                    final int index = readInt();
                    commands.begin( property, index );
                    break;
                }

            case 422:
                {
                    final int index = readInt();
                    commands.end( property, index );
                    break;
                }

            case 1248:
                {
                    final int index = readInt();
                    commands.setColor( property, index );
                    break;
                }

            case 2195:
                {
                    final int index = readInt();
                    commands.reset( property, index );
                    break;
                }

            case 2196:
                {
                    final int commandSelector = readInt();
                    commands.setMode( property, commandSelector );
                    break;
                }

            case 3069:
            {
                final int value = readInt();
                commands.setLevel( property, value );
                break;
            }

            case 356:
                {
                    final int dataChannel = readInt();
                    commands.attach( property, dataChannel );
                    break;
                }

            case 357:
                {
                    final int dataChannel = readInt();
                    commands.detach( property, dataChannel );
                    break;
                }

            case 3033:
                {
                    final int param1 = readInt();
                    commands.emit( property, param1 );
                    break;
                }

            case 1245:
                {
                    final int param1 = readInt();
                    commands.send( property, param1 );
                    break;
                }

            case 529:
                {
                    final int param1 = readInt();
                    commands.setValue( property, param1 );
                    break;
                }

            default:
                // Unlike type 0, no report goes to the ProtocolSink before this exception.
                throw new IOException( "Unrecognized 1-1 relationship " + clazz );
            }
        }
        else if ( type == 2 )
        {
            // Nothing more is read and the low 24 bits are ignored, whatever they hold.
            commands.flush();
        }
        else
        {
            // Covers types 3 to 127 and every negative type from a header with the top bit set;
            // nothing beyond the header has been read.
            throw new IOException( "Unrecognized command type" );
        }
    }



    /**
     * Protected so that a subclass can change the handling. This base version writes a
     * three-string report record with placeholder location and method, then throws with the same
     * message. If an override returns normally, readCommand returns without calling the
     * CommandSink.
     */
    protected void unknownCommand( int clazz )
        throws IOException
    {
        final String msg = "Unrecognized command " + clazz;
        sink.write( "<unknown class>", "<unknown method>", msg );
        throw new IOException( msg );
    }



    /**
     * The four read helpers delegate to FileLengthWriter, so the wire encoding of each field is
     * defined there; they are protected so that a subclass can change how fields are read.
     */
    protected boolean readBoolean()
        throws IOException
    {
        return FileLengthWriter.readBoolean( stream );
    }



    protected int readInt()
        throws IOException
    {
        return FileLengthWriter.readInt( stream );
    }



    protected double readDouble()
        throws IOException
    {
        return FileLengthWriter.readDouble( stream );
    }



    protected String readString()
        throws IOException
    {
        return FileLengthWriter.readString( stream );
    }

    /**
     * These three final fields are the decoder's only state, so a header and its arguments are
     * consumed within a single readCommand call.
     */
    private final InputStream stream;
    private final CommandSink commands;
    private final ProtocolSink sink;
}
