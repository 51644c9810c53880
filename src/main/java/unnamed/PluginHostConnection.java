/*
 * Launches a plugin host child process, waits for it to connect back to a listener, and then
 * exchanges binary request and response messages over the socket to read plug-in metadata and APPD
 * preset metadata. Connections are cached per thread, one slot per keepAlive flag. connect reuses
 * a cached connection while it is alive, and close empties the slot when run on the owner thread.
 * Every request goes through runCommand, which records the active command and arms a 20-second
 * watchdog that is rearmed after each message read. When the watchdog fires, onMetadataTimeout
 * either notifies the file callback or aborts by closing the socket. Host stdout and stderr are
 * teed to the console and kept in ring buffers, so error messages can quote recent output.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Connection to a plugin host process, kept per thread, which is queried over a socket for plug-in and preset
 * metadata.
 */
class PluginHostConnection implements StoppableService
{
    /**
     * Each thread's value is cast to ThreadConnections and read or written by the keepAlive flag,
     * so a thread holds at most one cached connection per flag value.
     */
    static ThreadLocal threadConnections = new ThreadConnectionsHolder();
    /**
     * Shared across threads and starting at 1. Each launch takes a distinct id, which goes on the
     * host's command line and keys the pending connect future.
     */
    private static final AtomicInteger nextRequestId = new AtomicInteger( 1 );

    /**
     * Set to null by close, and isConnected treats null as disconnected. A second close therefore
     * skips closing the socket.
     */
    private Socket socket;
    private final com.drarovan.base.io.BinaryReader input;
    private final com.drarovan.base.io.ByteOrderDataOutput output;
    private final int protocolVersion;
    /**
     * Assigned by connect only once the process is alive after connecting back, and killed by
     * close.
     */
    private Process hostProcess;
    private String commandLine;
    /**
     * Selects the per-thread slot and is also passed to the metadata builders and resolvers
     * created while reading responses.
     */
    private boolean keepAlive;
    /**
     * close empties this owner's slot only when it runs on ownerThread.
     */
    private ThreadConnections owner;
    private Thread ownerThread;
    /**
     * The active trio is written under this object's monitor because onMetadataTimeout, running on
     * another thread, compares against it.
     */
    private Command activeCommand;
    private FileLoadCallback activeCallback;
    /**
     * The pending pair is set by onMetadataTimeout after the callback was told the host stopped
     * responding. The owner thread later calls load on it, either when the host answers or when
     * the command ends, and then clears it.
     */
    private FileLoadCallback pendingCallback;
    private File pendingFile;
    private File activeFile;
    /**
     * Created lazily by startResponseTimer. close cancels it and drops it only on the owner
     * thread.
     */
    private Timer responseTimer;
    private TimerTask responseWatchdog;
    /**
     * Set by abortCommand so that runCommand reports the failed read as a timeout rather than a
     * general communication error.
     */
    private boolean timedOut;
    /**
     * Every access here synchronizes on the buffer itself. The buffers are cleared before and
     * after each command, so summaries hold only that command's output.
     */
    private com.drarovan.base.io.TextRingBuffer stdoutBuffer;
    private com.drarovan.base.io.TextRingBuffer stderrBuffer;

    /**
     * Returns this thread's cached connection for keepAlive if it is still usable; otherwise it
     * launches a new host process and waits for it to connect back. Throws PluginHostException if
     * the process cannot start, does not connect in time, or has already exited.
     */
    static PluginHostConnection connect( boolean keepAlive ) throws PluginHostException
    {
        final ThreadConnections threads = (ThreadConnections) threadConnections.get();

        PluginHostConnection connection = threads.get( keepAlive );
        if ( connection != null )
        {
            assert AssertionHelper.check( connection.keepAlive == keepAlive );
            assert AssertionHelper.check( connection.owner == threads );
            assert AssertionHelper.check( connection.ownerThread == Thread.currentThread() );

            // A cached connection is reused only while its socket is set and its process is alive.
            // A dead one is closed, and because close runs on the owner thread it empties the
            // slot, which the next assertion relies on.
            if ( connection.isConnected() )
            {
                return connection;
            }
            connection.close( "Current connection is no longer open" );
        }

        assert AssertionHelper.check( threads.get( keepAlive ) == null );

        // The id is registered with connectFuture before the process starts, so it is in place
        // when the host, given the same id on its command line, connects back.
        final int id = nextRequestId.getAndIncrement();
        CompletableFuture<PluginHostConnection> connectFuture = new CompletableFuture<>();
        final PluginHostListener requests = PluginHostListener.getInstance();
        requests.registerPending( id, connectFuture );
        final File pluginHostExecutable = PluginHostLocator.getPluginHostExecutable( keepAlive );

        // Arguments are the executable, the "metadata" mode, the listener's port, this process's
        // id and the request id.
        final String[] command = { pluginHostExecutable.getPath(),
            "metadata",
            String.valueOf( requests.getAddress().getPort() ),
            String.valueOf( requests.getProcessId() ),
            String.valueOf( id )
        };
        final String commandLine = ByteEncoder.toCommandLine( command );

        AssertionHelper.LOG.info( "Starting plugin host process with command: " + commandLine );

        try
        {
            final ProcessBuilder pb = new ProcessBuilder( command );
            // When the variable is set, it is removed from the child's environment. Only on Linux
            // is its value passed on as LD_LIBRARY_PATH; elsewhere it is just dropped.
            final String libraryPath = System.getenv( "DRAROVAN_PLUGIN_HOST_LIBRARY_PATH" );
            if ( libraryPath != null )
            {
                final Map<String, String> env = pb.environment();
                env.remove( "DRAROVAN_PLUGIN_HOST_LIBRARY_PATH" );
                if ( PlatformUtils.isLinux() )
                {
                    env.put( "LD_LIBRARY_PATH", libraryPath );
                }
            }

            pb.redirectInput( ProcessBuilder.Redirect.INHERIT );

            Process process;
            try
            {
                process = pb.start();
            }
            catch ( IOException e )
            {
                throw new PluginHostException( "Could not start plugin host process with command " + commandLine, e );
            }

            // stdout is copied to System.out and also read by a thread into a ring buffer, so
            // error messages can quote what the host printed. stderr is handled the same way
            // below.
            final com.drarovan.base.io.TeeInputStream stdoutInputStream = new com.drarovan.base.io.TeeInputStream(
                process.getInputStream(),
                System.out );
            final InputStreamReader stdoutReader = new InputStreamReader( stdoutInputStream );
            final com.drarovan.base.io.TextRingBuffer stdoutBuffer = new com.drarovan.base.io.TextRingBuffer( 50, 2048 );
            final StdoutReaderThread stdoutThread = new StdoutReaderThread( "plugin-host-stdout-reader", stdoutReader, stdoutBuffer );
            stdoutThread.start();

            final com.drarovan.base.io.TeeInputStream stderrInputStream = new com.drarovan.base.io.TeeInputStream(
                process.getErrorStream(),
                System.err );
            final InputStreamReader stderrReader = new InputStreamReader( stderrInputStream );
            final com.drarovan.base.io.TextRingBuffer stderrBuffer = new com.drarovan.base.io.TextRingBuffer( 50, 2048 );
            final StderrReaderThread stderrThread = new StderrReaderThread( "plugin-host-stderr-reader", stderrReader, stderrBuffer );
            stderrThread.start();

            // Wait for the plugin host to connect back
            try
            {
                // With DRAROVAN_PLUGIN_HOST_DEBUG set to exactly "true", the wait has no limit;
                // otherwise the host has 5 seconds to connect back.
                if ( "true".equals( System.getenv( "DRAROVAN_PLUGIN_HOST_DEBUG" ) ) )
                {
                    // If in debug mode, no timeout
                    connection = connectFuture.get();
                }
                else
                {
                    connection = connectFuture.get( 5, TimeUnit.SECONDS );
                }
            }
            catch ( InterruptedException | ExecutionException | TimeoutException e )
            {
                // On interrupt, failure or timeout, the process is killed if it is still running,
                // and the exception carries the captured output.
                if ( process.isAlive() )
                {
                    process.destroyForcibly();
                }

                throw new PluginHostException( "Error establishing metadata connection for command " + commandLine + describeProcessOutput( stdoutBuffer,
                    stderrBuffer,
                    process ), e );
            }

            // The host may connect and then die. In that case the connection is closed and the
            // exit code, obtained by waitFor, is reported.
            if ( !process.isAlive() )
            {
                connection.close( "Plugin host is no longer alive" );
                int exitCode;
                try
                {
                    exitCode = process.waitFor();
                }
                catch ( InterruptedException e )
                {
                    throw new PluginHostException( "Plugin host is no longer alive and cannot determine the exit code"
                        + describeProcessOutput( stdoutBuffer,
                            stderrBuffer,
                            process ),
                        e );
                }

                throw new PluginHostException( "Plugin host is no longer alive and exited with code " + exitCode
                    + describeProcessOutput( stdoutBuffer,
                        stderrBuffer,
                        process ) );
            }

            assert AssertionHelper.check( process.isAlive() );
            // Fields are filled in only after the liveness check. Until then ownerThread is null,
            // so the close in the dead-process branch leaves the thread's slot alone.
            connection.hostProcess = process;
            connection.keepAlive = keepAlive;
            connection.owner = threads;
            connection.ownerThread = Thread.currentThread();
            connection.commandLine = commandLine;
            connection.stdoutBuffer = stdoutBuffer;
            connection.stderrBuffer = stderrBuffer;
            // Caching happens only on success, so a failed launch leaves the slot empty.
            threads.set( keepAlive, connection );
            assert AssertionHelper.check( connection.isConnected() );

            return connection;
        }
        finally
        {
            // Runs on every path, including the exceptions thrown above, so the id never stays
            // registered.
            requests.unregisterPending( id );
        }
    }

    /**
     * Drains both ring buffers and formats them with the exit code, for appending to an error
     * message. Returns "" when the process is alive and both buffers are empty; otherwise the text
     * starts with a newline. For example, a dead process with no output gives "\nexit code:"
     * followed by the code. Because the buffers are cleared, the same output is not reported
     * twice.
     */
    private static String describeProcessOutput(
        com.drarovan.base.io.TextRingBuffer stdoutBuffer,
        com.drarovan.base.io.TextRingBuffer stderrBuffer,
        Process process )
    {
        assert AssertionHelper.check( stdoutBuffer != null );
        assert AssertionHelper.check( stderrBuffer != null );
        assert AssertionHelper.check( process != null );

        final boolean dead = !process.isAlive();
        final String stdout;
        synchronized ( stdoutBuffer )
        {
            stdout = stdoutBuffer.toString();
            stdoutBuffer.clear();
        }
        final String stderr;
        synchronized ( stderrBuffer )
        {
            stderr = stderrBuffer.toString();
            stderrBuffer.clear();
        }

        if ( dead || !stdout.isEmpty() || !stderr.isEmpty() )
        {
            final StringBuilder sb = new StringBuilder();
            if ( dead )
            {
                sb.append( "\nexit code:" );
                sb.append( process.exitValue() );
            }
            if ( !stdout.isEmpty() )
            {
                sb.append( "\nstdout:\n" );
                sb.append( stdout );
                sb.append( '\n' );
            }
            if ( !stderr.isEmpty() )
            {
                sb.append( "\nstderr:\n" );
                sb.append( stderr );
                sb.append( '\n' );
            }
            return sb.toString();
        }

        return "";
    }

    private String outputSummary()
    {
        return describeProcessOutput( stdoutBuffer, stderrBuffer, hostProcess );
    }

    /**
     * Sends quit to this thread's cached connection for keepAlive, if there is one, and then
     * closes it. close on the owner thread empties the slot.
     */
    static void disconnect( boolean keepAlive )
    {
        final ThreadConnections threads = (ThreadConnections) threadConnections.get();

        final PluginHostConnection connection = threads.get( keepAlive );
        if ( connection != null )
        {
            connection.sendQuitCommand();
            connection.close( "Connection was requested to be closed" );
        }

        assert AssertionHelper.check( threads.get( keepAlive ) == null );
    }

    /**
     * Blocks until the host sends its protocol version, the first int on the socket, and a failed
     * read propagates as IOException. The other fields stay unset until connect fills them in.
     */
    PluginHostConnection( Socket socket ) throws IOException
    {
        this.socket = socket;
        input = com.drarovan.base.io.BinaryReader.wrap( new BufferedInputStream( socket.getInputStream() ) );
        output = com.drarovan.base.io.ByteOrderDataOutput.wrap( new BufferedOutputStream( socket.getOutputStream(), 512 ) );
        protocolVersion = input.readInt();
    }

    @Override
    public String toString()
    {
        // Null until connect has stored the command line.
        return commandLine;
    }

    int getProtocolVersion()
    {
        return protocolVersion;
    }

    @Override
    public void stop()
    {
        close( "The service requested stop" );
    }

    /**
     * Nothing to release here; stop does the closing.
     */
    @Override
    public void release()
    {
    }

    /**
     * Request plug-in metadata
     *
     * @param type          The plug-in type.
     * @param file          The binary file containing the plug-in(s).
     * @param keepAlive     To reuse the connection to the plugin host process.
     * @param fileCallback  Notified when the plugin host stops responding while reading the file.
     * @return plug-in metadata for the specified plug-in file.
     * @throws PluginHostException
     */
    com.drarovan.flt.library.metadata.master.PluginFileMetadata readPluginMetadata(
        final PluginType type,
        final File file,
        final boolean keepAlive,
        FileLoadCallback fileCallback ) throws PluginHostException
    {
        // Must be called on the thread that created the connection.
        assert AssertionHelper.check( isOwnerThread() );

        return (com.drarovan.flt.library.metadata.master.PluginFileMetadata) runCommand( () -> readMetadataResponse( type, file ),
            keepAlive,
            fileCallback,
            file );
    }

    private com.drarovan.flt.library.metadata.master.PluginFileMetadata readMetadataResponse(
        PluginType type,
        File file ) throws IOException, PluginHostException
    {
        assert AssertionHelper.check( isOwnerThread() );

        // Request layout is command byte 1, the plug-in type ordinal and the file path, followed
        // by a flush.
        output.write( (byte) 1 );
        output.write( (byte) type.ordinal() );
        output.write( file.getPath() );
        output.flush();

        // A leading error response is turned into the matching exception before any metadata is
        // read.
        checkResponseError();

        final boolean hasAppd = input.readBoolean();

        // Uses the connection's keepAlive field, not the runCommand parameter.
        final com.drarovan.flt.library.metadata.master.PluginFileMetadata builder = type.createMetadata( file, keepAlive, hasAppd );

        StringBuilder errorSb = null;
        while ( true )
        {
            final byte message = input.readByte();
            // Rearmed after every message, so the 20-second limit applies to each gap between
            // messages, not to the whole list.
            startResponseTimer();
            if ( message == 2 )
            {
                // Read the plugin metadata
                builder.addPlugin( type.readPlugin( builder, input ) );
            }
            else if ( message == 3 )
            {
                // Message 3 ends the list. With no plug-ins, the error depends on earlier
                // message-4 reports: messages 4, 4, 3 give an exception listing both "id:error"
                // lines, while a bare 3 gives "No plug-ins found".
                if ( builder.getPluginCount() == 0 )
                {
                    if ( errorSb == null )
                    {
                        throw new PluginHostException( "No plug-ins found" + outputSummary() );
                    }
                    throw new PluginHostException( "Error reading plug-ins in " + file.getPath() + ":\n" + errorSb
                        + outputSummary() );
                }

                // The preset section follows the end marker in the same stream, so it must be read
                // before returning.
                readPresetMetadata( type, file, builder );
                return builder;
            }
            else if ( message == 4 )
            {
                // A per-plugin failure is only logged and collected, and reading continues with
                // the next message.
                final String pluginId = input.readString();
                final String error = input.readString();
                AssertionHelper.LOG.warn( "Error reading metadata for plugin with id " + pluginId + " in " + file
                    .getPath() + ": " + error );
                if ( errorSb == null )
                {
                    errorSb = new StringBuilder();
                }
                errorSb.append( pluginId );
                errorSb.append( ':' );
                errorSb.append( error );
                errorSb.append( '\n' );
            }
            else
            {
                // Any other byte is an IOException, which runCommand turns into closing the
                // connection.
                throw new IOException( "Unexpected response in plugin metadata list from plugin host" );
            }
        }
    }

    /**
     * Reads the APPD flag the host sends after the plug-in list and, if it is set, the preset
     * locations. Each failure is logged and swallowed, so the plug-in metadata is still returned,
     * just without presets.
     */
    private void readPresetMetadata( PluginType type, File file, com.drarovan.flt.library.metadata.master.PluginFileMetadata plugins )
    {
        final boolean supportsAppd;
        try
        {
            supportsAppd = input.readBoolean();
        }
        catch ( IOException e )
        {
            AssertionHelper.LOG.error( "Could not read if plug-in supports APPD", e );
            return;
        }

        if ( !supportsAppd )
        {
            return;
        }

        try
        {
            // The resolver maps the plug-in file to its APPD file using the connection's
            // keepAlive.
            final File appdFile = type.getPresetFileResolver().resolve( file, keepAlive );
            assert AssertionHelper.check( appdFile.exists() );
            plugins.setPresetLocations( (PresetLocationSource) readPresetLocations( appdFile ) );
        }
        catch ( IOException e )
        {
            AssertionHelper.LOG.error( "Plug-in has APPD preset support but there was an error obtaining it", e );
        }
    }

    /**
     * Reads a count and then that many serialized preset locations from the host's socket stream,
     * all sharing one serializedObjects list; the file parameter only serves as the library index
     * key. Locations with no presets are skipped, so locations with 0, 3 and 2 presets give a list
     * of two. Nothing is registered when none remain.
     */
    private com.drarovan.flt.library.metadata.master.PresetLocationList readPresetLocations( File file ) throws IOException
    {
        final com.drarovan.flt.library.metadata.master.PresetLocationList presetLocations = com.drarovan.flt.library.metadata.master.PresetLocationList
            .create( keepAlive );
        final ArrayList serializedObjects = new ArrayList<>();
        final int count = input.readInt();
        for ( int i = 0; i < count; i++ )
        {
            final MetadataChainReader reader = (MetadataChainReader) SerializedObject.read( input,
                serializedObjects,
                MetadataChainReader.class );
            final com.drarovan.flt.library.metadata.master.PresetLocation presetLocation = (com.drarovan.flt.library.metadata.master.PresetLocation) reader
                .getValue();
            if ( presetLocation.getPresetCount() > 0 )
            {
                presetLocations.add( presetLocation );
            }
        }

        if ( presetLocations.size() > 0 )
        {
            final LibraryFileIndex libraryFileIndex = LibraryFileIndex.getInstance();
            libraryFileIndex.register( file, presetLocations );
        }

        return presetLocations;
    }

    /**
     * Drops a single leading dot, so ".plugins/a.vst3" becomes "plugins/a.vst3" and "..x" becomes
     * ".x".
     */
    static String readPath( com.drarovan.base.io.BinaryReader input ) throws IOException
    {
        final String sourcePath = input.readString();
        if ( sourcePath.startsWith( "." ) )
        {
            return sourcePath.substring( 1 );
        }
        return sourcePath;
    }

    /**
     * Reads the metadata header from the stream and returns the reader's value as a preset list.
     */
    private static com.drarovan.flt.library.metadata.master.PresetMetadataList readMetadataList(
        com.drarovan.base.io.BinaryReader input ) throws IOException
    {
        final MetadataReader reader = new MetadataReader();
        reader.readHeader( input );

        final com.drarovan.flt.library.metadata.master.PresetMetadataList metadataList =
            (com.drarovan.flt.library.metadata.master.PresetMetadataList) reader.getValue();

        return metadataList;
    }

    /**
     * Runs the APPD request through runCommand, so it gets the same watchdog, buffer clearing and
     * closing on error. dirResolver is the callback told about timeouts.
     */
    public com.drarovan.flt.library.metadata.master.AppdPresetMetadata readAppdMetadata(
        File loadedFile,
        MetadataFileKey fileKey,
        boolean keepAlive,
        FileLoadCallback dirResolver ) throws PluginHostException
    {
        return (com.drarovan.flt.library.metadata.master.AppdPresetMetadata) runCommand( () -> readAppdMetadataResponse( loadedFile,
            fileKey ),
            keepAlive,
            dirResolver,
            loadedFile );
    }

    private com.drarovan.flt.library.metadata.master.AppdPresetMetadata readAppdMetadataResponse(
        File loadedFile,
        MetadataFileKey fileKey ) throws IOException, PluginHostException
    {
        // Built first so that an unsupported key still yields a result from build without any
        // request being sent.
        final AppdPresetMetadataBuilder apd = new AppdPresetMetadataBuilder( this, loadedFile, fileKey );

        if ( fileKey.getMetadata().isSupported() )
        {

            // Request layout is command byte 3, the absolute path of the loaded file, the key's
            // file path and the metadata id.
            output.write( (byte) 3 );
            output.write( loadedFile.getAbsolutePath() );
            output.write( fileKey.getFile().getPath() );
            output.write( fileKey.getMetadata().getId() );
            output.flush();

            checkResponseError();

            // An error message (type 1) does not stop reading. It is thrown only after the end
            // marker 3, so the stream stays aligned, and a later error replaces an earlier one.
            String error = null;
            while ( true )
            {
                final byte message = input.readByte();
                startResponseTimer();
                // Messages 7 and 9 add ids and categories, 8 sets the device type, 11 the creator
                // and 10 the preset list. A repeated 8, 10 or 11 overwrites the earlier value.
                if ( message == 7 )
                {
                    apd.addId( input.readString() );
                }
                else if ( message == 8 )
                {
                    // Device type
                    apd.deviceType = readDeviceType( input );
                }
                else if ( message == 9 )
                {
                    apd.addCategory( input.readString() );
                }
                else if ( message == 11 )
                {
                    apd.creator = input.readString();
                }
                else if ( message == 10 )
                {
                    apd.presets = readMetadataList( input );
                }
                else if ( message == 1 )
                {
                    error = input.readString();
                }
                else if ( message == 3 )
                {
                    break;
                }
                else
                {
                    throw new IOException( "Unexpected response reading APPD preset metadata from plugin host" );
                }
            }

            if ( error != null )
            {
                throw new PluginHostException( error );
            }
        }

        return apd.build( loadedFile );
    }

    /**
     * The wire value is offset by one, so -1 selects the first PresetDeviceType and 2 selects the
     * fourth. Anything outside -1 to length-2 is an IOException.
     */
    static PresetDeviceType readDeviceType( com.drarovan.base.io.BinaryReader input ) throws IOException
    {
        final int deviceType = input.readInt() + 1;
        if ( deviceType < 0 || deviceType >= PresetDeviceType.values().length )
        {
            throw new IOException( "Invalid APPD device type" );
        }

        return PresetDeviceType.values()[deviceType];
    }

    /**
     * Ids below 0 or above 32 are protocol errors. Ids in that range that this enum lacks are only
     * logged and return null, so callers must accept a null API.
     */
    static PluginApi readApiId( com.drarovan.base.io.BinaryReader input ) throws IOException
    {
        final int apiId = input.readInt();
        if ( apiId < 0 )
        {
            throw new IOException( "Negative APPD plug-in API id" );
        }
        if ( apiId > 32 )
        {
            throw new IOException( "APPD plugi-in API id is invalid " + apiId );
        }
        if ( apiId >= PluginApi.values().length )
        {
            AssertionHelper.LOG.warn( "Unsupported APPD plug-in API " + apiId );
            return null;
        }

        return PluginApi.values()[apiId];
    }

    /**
     * Runs one request on the owner thread under a response watchdog, and only one command may be
     * active at a time. IOExceptions close the connection and become PluginHostException, while
     * PluginHostExceptions from the command pass straight through. Without keepAlive, the
     * connection is always closed at the end.
     */
    private Object runCommand( Command command, boolean keepAlive, FileLoadCallback fileCallback, File file ) throws PluginHostException
    {
        assert AssertionHelper.check( responseWatchdog == null );
        assert AssertionHelper.check( isOwnerThread() );
        assert AssertionHelper.check( file != null );
        assert AssertionHelper.check( pendingCallback == null );
        assert AssertionHelper.check( pendingFile == null );

        // Cleared per command so that an earlier abort does not turn this command's failures into
        // timeout reports.
        timedOut = false;

        synchronized ( this )
        {
            assert AssertionHelper.check( activeCommand == null );
            assert AssertionHelper.check( activeCallback == null );
            assert AssertionHelper.check( activeFile == null );

            activeCommand = command;
            activeCallback = fileCallback;
            activeFile = file;
        }
        // Old output is dropped so error summaries show only what this command produced.
        synchronized ( stdoutBuffer )
        {
            stdoutBuffer.clear();
        }
        synchronized ( stderrBuffer )
        {
            stderrBuffer.clear();
        }
        // Armed before the command runs, so a host that never answers the first read still times
        // out.
        startResponseTimer();
        try
        {
            final Object result = command.doCommand();
            // Rearming here also calls load on a callback that was told of a timeout, since the
            // host has now answered. The fresh watchdog then covers the quit send.
            startResponseTimer();

            // The quit is sent here, and the socket itself is closed in the finally block.
            if ( !keepAlive )
            {
                sendQuitCommand();
            }

            synchronized ( stdoutBuffer )
            {
                stdoutBuffer.clear();
            }
            synchronized ( stderrBuffer )
            {
                stderrBuffer.clear();
            }

            return result;
        }
        catch ( IOException e )
        {
            // A read that failed because abortCommand closed the socket also arrives here as an
            // IOException, and timedOut tells the two cases apart in the message.
            close( "There was an error communicating with the plugin host: " + ErrorText.describe( e ) );
            if ( timedOut )
            {
                throw new PluginHostException( "Plugin host did not respond for 20.0 seconds" + outputSummary() );
            }
            throw new PluginHostException( "Communications error with plugin host process" + outputSummary(), e );
        }
        finally
        {
            // Clearing activeCommand makes any watchdog that fires later see a stale command and
            // return.
            synchronized ( this )
            {
                activeCommand = null;
                activeCallback = null;
                activeFile = null;
                // If the callback was told of a timeout and the host never answered again, load is
                // called here instead.
                if ( pendingCallback != null )
                {
                    assert AssertionHelper.check( pendingCallback == fileCallback );
                    assert AssertionHelper.check( pendingFile == file );

                    pendingCallback.load( pendingFile );
                }
                pendingCallback = null;
                pendingFile = null;
                if ( responseWatchdog != null )
                {
                    responseWatchdog.cancel();
                    responseWatchdog = null;
                }
            }

            // Without keepAlive the connection closes even after success. On the owner thread this
            // also empties the slot and cancels the timer.
            if ( !keepAlive )
            {
                close( "The connection should not be kept alive at the end of the command" );
            }
        }
    }

    /**
     * Replaces the watchdog with a new 20-second one for the active command. If the timeout had
     * already notified this callback for this file, a response has now arrived, so load is called
     * and the pending pair is cleared.
     */
    private void startResponseTimer()
    {
        assert AssertionHelper.check( isOwnerThread() );
        assert AssertionHelper.check( activeCommand != null );
        assert AssertionHelper.check( activeFile != null );

        final Command command = activeCommand;
        final File file = activeFile;
        final FileLoadCallback fileCallback = activeCallback;
        synchronized ( this )
        {
            if ( responseWatchdog != null )
            {
                responseWatchdog.cancel();
                responseWatchdog = null;
            }

            if ( fileCallback != null && fileCallback == pendingCallback && file == pendingFile )
            {
                fileCallback.load( file );
            }
            pendingCallback = null;
            pendingFile = null;

            // The task carries the command, so onMetadataTimeout can tell whether it still matches
            // the active one.
            responseWatchdog = new ResponseTimeoutTask( this, command, file, fileCallback );
            if ( responseTimer == null )
            {
                responseTimer = new Timer( "Plugin host not responding timer" );
            }
            // 20000 ms is the 20 seconds named in runCommand's timeout message.
            responseTimer.schedule( responseWatchdog, 20000L );
        }
    }

    /**
     * Runs off the owner thread when no response came within 20 seconds, and a stale task whose
     * command is no longer active does nothing. With a callback, the callback is handed the file
     * and an abort action, and the pending pair is recorded. Without one, the command is aborted
     * unless timeouts are being ignored.
     */
    void onMetadataTimeout( Command command, File file, FileLoadCallback fileCallback )
    {
        assert AssertionHelper.check( !isOwnerThread() );

        synchronized ( this )
        {
            if ( command != activeCommand )
            {
                return;
            }
            AssertionHelper.LOG.error( "Plugin host not responding reading metadata from file " + file.getPath() );
            responseWatchdog = null;

            if ( fileCallback != null )
            {
                assert AssertionHelper.check( pendingCallback == null );
                pendingCallback = fileCallback;
                pendingFile = file;

                // The command keeps running here; ending it is left to the abort action given to
                // the callback.
                fileCallback.loadWithResult( file, new AbortCommandAction( this, command ) );
            }
            else if ( !shouldIgnoreTimeout() )
            {
                abortCommand( command, "Plugin host is not responding" );
            }
        }
    }

    /**
     * True when DebugSettings reports debugging or DRAROVAN_PLUGIN_HOST_DEBUG is "true", the same
     * variable that removes the connect timeout.
     */
    private boolean shouldIgnoreTimeout()
    {
        return DebugSettings.isDebugging() || "true".equals( System.getenv( "DRAROVAN_PLUGIN_HOST_DEBUG" ) );
    }

    /**
     * Acts only if the given command is still active. Closing the socket makes the owner thread's
     * blocked read throw, and timedOut makes runCommand report it as no response. This close runs
     * off the owner thread, so it skips the slot, which runCommand's own close later clears.
     */
    void abortCommand( Command command, String s )
    {
        synchronized ( this )
        {
            if ( activeCommand == command )
            {
                timedOut = true;
                close( s );
            }
        }
    }

    /**
     * Reads the status byte that precedes each response: 0 is success, 1 carries an error code and
     * a message that become the matching exception, and any other byte is an IOException. An
     * out-of-range code is also an IOException.
     */
    private void checkResponseError() throws IOException, PluginHostException
    {
        final byte response = input.readByte();
        if ( response == 1 )
        {
            final int errorCode = input.readInt();
            if ( errorCode < 0 || errorCode >= PluginLoadError.values().length )
            {
                throw new IOException( "Invalid error code " + errorCode );
            }
            final PluginLoadError pluginLoadError = PluginLoadError.values()[errorCode];
            final String errorMessage = input.readString();
            AssertionHelper.LOG.error( "Plugin host error " + errorMessage );

            switch ( pluginLoadError )
            {
                case NOT_A_PLUGIN_FILE_ERROR:
                    throw new NotAPluginFileException( errorMessage );

                case WRONG_ARCHITECTURE_ERROR:
                    throw new WrongArchitectureException( errorMessage );

                case GENERAL_ERROR:
                    throw new PluginHostException( errorMessage );

                default:
                    assert AssertionHelper.fail( "Unhandled error code " + pluginLoadError );
                    throw new PluginHostException( errorMessage );
            }
        }
        else if ( response != 0 )
        {
            throw new IOException( "Unexpected response type returned " + response );
        }
    }

    private boolean isOwnerThread()
    {
        return Thread.currentThread() == ownerThread;
    }

    private boolean isConnected()
    {
        // hostProcess is read once so that the null check and isAlive use the same value.
        final Process p = hostProcess;
        return socket != null && p != null && p.isAlive();
    }

    /**
     * Sends command byte 4. A failed send is only logged, since the connection is closed
     * afterwards in both callers.
     */
    private void sendQuitCommand()
    {
        assert AssertionHelper.check( isOwnerThread() );

        try
        {
            output.write( (byte) 4 );
            output.flush();
        }
        catch ( IOException e )
        {
            AssertionHelper.LOG.error( "Could not send quit command to plug-in host", e );
        }
    }

    /**
     * Can run on either thread and more than once. The socket field is nulled first, so only the
     * first call logs and closes it, while the process is killed on every call. The slot and the
     * timer are touched only on the owner thread, because the slot belongs to that thread's
     * ThreadConnections.
     */
    private void close( String reason )
    {
        final Socket socket = this.socket;
        this.socket = null;

        if ( socket != null )
        {
            AssertionHelper.LOG.info( "Closing connection with plugin host: " + reason );
            try
            {
                socket.close();
            }
            catch ( IOException ignore )
            {
            }
        }

        final Process p = this.hostProcess;
        if ( p != null )
        {
            p.destroyForcibly();
        }

        if ( isOwnerThread() )
        {
            owner.set( keepAlive, null );
            if ( responseTimer != null )
            {
                responseTimer.cancel();
                responseTimer = null;
            }
        }
    }

    /**
     * Reads the metadata of a plug-in file of the library's plug-in entry: the plug-in type is the
     * file's (a .vst3 file or bundle is VST3, any other plug-in file VST2).
     */
    com.drarovan.flt.library.metadata.master.PluginFileMetadata readPluginMetadata(
        final PluginEntry plugin,
        final File file,
        final boolean keepAlive,
        final FileLoadCallback fileCallback ) throws PluginHostException
    {
        // For example, "Synth.VST3" is lowercased and matches, giving VST3, while "synth.dll"
        // gives VST2.
        final PluginType type = file.getName().toLowerCase().endsWith( ".vst3" ) ? PluginType.VST3 : PluginType.VST2;
        return readPluginMetadata( type, file, keepAlive, fileCallback );
    }

    /**
     * Reads the APPD preset metadata of the file for the library entry that keys it (the entries
     * of plug-in files are their metadata file keys).
     */
    public com.drarovan.flt.library.metadata.master.AppdPresetMetadata readAppdMetadata(
        final File loadedFile,
        final PluginFileEntry fileEntry,
        final boolean keepAlive,
        final FileLoadCallback dirResolver ) throws PluginHostException
    {
        // The cast needs fileEntry to be a MetadataFileKey at runtime; otherwise a
        // ClassCastException is thrown.
        return readAppdMetadata( loadedFile, (MetadataFileKey) fileEntry, keepAlive, dirResolver );
    }
}
