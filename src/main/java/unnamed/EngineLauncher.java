/*
 * Launches an external engine executable as a child process, appends its output to a log file and
 * reports the outcome through overridable hooks. Subclasses supply the executable, working
 * directory, log file, numeric launch argument and extra command-line arguments. Optional hooks
 * put an asserts file and debug flags into the child's environment. start builds the command and
 * environment and passes them to an EngineExecutor with a ProcessResultHandler. A non-null
 * process_ marks the launcher as running, and stop destroys that process.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.exec.CommandLine;
import org.apache.commons.exec.PumpStreamHandler;
import org.apache.commons.exec.ShutdownHookProcessDestroyer;

public abstract class EngineLauncher
{
    protected EngineLauncher()
    {
        process_ = null;
        stopRequested_ = false;
    }

    public abstract File getEngineFile();
    public abstract File getWorkingDirectory();
    public abstract File getLogFile();

    public abstract int getLaunchArgument();

    public boolean isDebugEnabled() {
        return false;
    }

    public boolean isPluginHostDebug() {
        return false;
    }
    
    public File getAssertsFile() {
        return null;
    }

    public boolean isRunning()
    {
        return process_ != null;
    }

    /**
     * Precondition: no process is running. A missing executable is reported through onError before
     * any file is touched.
     */
    public void start() {
        assert EngineLog.check( process_ == null );
        assert EngineLog.check( !isRunning() );

        checkNotRunning();

        final File engineFile = getEngineFile();
        assert EngineLog.check( engineFile != null);
        if ( !engineFile.isFile() ) {
            onError( "Engine executable " + engineFile.getAbsolutePath() + " does not exist" );
            return;
        }

        final File assertsFile = getAssertsFile();
        if ( assertsFile != null )
        {
            // Removed before launch, so anything found in it later was written by this run.
            assertsFile.delete();
        }

        final File logFile = getLogFile();
        FileOutputStream logOutput = null;

        try {
            // Deleting first means the append-mode stream below starts from an empty file; mkdirs
            // creates the log folder if it is missing.
            logFile.delete();
            logFile.getParentFile().mkdirs();
            logOutput = new FileOutputStream( logFile, true );
            final PrintWriter writer = new PrintWriter( logOutput );
            // Flushed before the stream is handed to the pump, so the timestamp line comes before
            // the engine's output.
            writer.println("[" + Calendar.getInstance().getTime().toString() + "] Starting audio engine.");
            writer.flush();
    
            final File workingDirectory = getWorkingDirectory();
            workingDirectory.mkdirs();
            final File enginePluginsDirectory = engineFile.getParentFile();
    
            final CommandLine commandLine = new CommandLine( engineFile );
            commandLine.addArgument( String.valueOf( getLaunchArgument() ) );
            prepareCommand( commandLine );
    
            assert( EngineLog.check( process_ == null ));
            process_ = new EngineExecutor();
            process_.setWorkingDirectory( workingDirectory );
            // Only exit code 0 counts as success for the executor.
            process_.setExitValue( 0 );
            process_.setStreamHandler( new PumpStreamHandler( logOutput ) );
            process_.setProcessDestroyer( new ShutdownHookProcessDestroyer() );
    
            // Copied because System.getenv returns an unmodifiable map.
            final Map<String, String> environment = new HashMap<String, String>( System.getenv() );
            if ( PlatformUtils.isWindows() )
            {
                // On Windows the executable's folder is appended to Path, so libraries placed
                // beside it can be found.
                final String path = environment.get( "Path" );
                environment.put( "Path", path + ";" + enginePluginsDirectory.getAbsolutePath() );
            }
            else if ( PlatformUtils.isLinux() )
            {
                // On Linux the custom variable, if set, replaces LD_LIBRARY_PATH and is not passed
                // on to the child.
                final String libraryPath = System.getenv( "DRAROVAN_ENGINE_LIBRARY_PATH" );
                if ( libraryPath != null )
                {
                    environment.put( "LD_LIBRARY_PATH", libraryPath );
                    environment.remove( "DRAROVAN_ENGINE_LIBRARY_PATH" );
                }
            }
            if ( assertsFile != null )
            {
                environment.put( "DRAROVAN_ENGINE_ASSERTS_FILE", assertsFile.getPath() );
            }
            if ( isDebugEnabled() )
            {
                environment.put( "DRAROVAN_ENGINE_DEBUG", "true" );
            }
            if ( isPluginHostDebug() )
                environment.put( "DRAROVAN_PLUGIN_HOST_DEBUG", "true" );
            final ProcessResultHandler resultHandler = new ProcessResultHandler( this );
            // onStarted runs as soon as this call returns; the process outcome goes to the result
            // handler.
            process_.execute( commandLine, environment, resultHandler );
    
            onStarted();
        } catch (IOException ex) {
            // Cleared so isRunning is false again, which onError asserts; the log stream is closed
            // because the launch failed.
            process_ = null;
            if ( logOutput != null )
            {
                try {
                    logOutput.close();
                } catch (IOException closeEx) {
                    // Nothing more can be done with the log if closing it fails.
                }
            }
            onError( "Could not start engine \"" + engineFile + "\": " + ex.getLocalizedMessage() );
        }
    }

    protected void checkNotRunning()
    {
        assert EngineLog.check( !isRunning() );
    }

    public void stop()
    {
        // Read once into a local so the null check and destroyProcess use the same reference; does
        // nothing when no process is set.
        final EngineExecutor process = process_;
        if ( process != null )
        {
            // Set before destroying, so code that sees the exit afterwards can tell the stop was
            // requested.
            stopRequested_ = true;
            process.destroyProcess();
        }
    }
    
    protected abstract void prepareCommand( CommandLine command );
    
    protected void onStarted()
    {
        EngineLog.LOG.info( "Engine process successfully started" );
    }

    protected void onExited()
    {
        EngineLog.LOG.info( "Engine process exited without errors" );
    }

    protected void onError( String error )
    {
        assert EngineLog.check( !isRunning() );
        EngineLog.LOG.error( "Error launching or running the engine process: " + error );
    }

    EngineExecutor process_;
    boolean stopRequested_;
}
