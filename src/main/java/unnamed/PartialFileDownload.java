/*
 * A stream source whose file is filled by a background DownloadStarter from the input of a
 * LoadResult. bytesWritten, finished and failure are shared with the writer, guarded by lock, and
 * every change to them calls notifyAll. Readers that open the file before the download finishes
 * get a TrackedInputStream. Exactly one of setFailure and finishDownload is expected to end a
 * download. finishDownload writes the complete bytes to the final file, removes the partial file
 * and then marks the download finished.
 */
package unnamed;

import com.drarovan.base.io.FileUtils2;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.util.EnumSet;

class PartialFileDownload extends StreamSource
{
    /**
     * The monitor that guards bytesWritten, finished and failure. Threads wait on it for progress.
     */
    final Object lock = new Object();

    final InputStream input;
    final OutputStream output;

    final LoadResult source;

    // The following three members are guarded by 'lock'

    long bytesWritten;
    boolean finished;
    IOException failure;

    private final File finalFile;
    private final File partialFile;

    public PartialFileDownload( StreamOwner context, URI remoteUri, CacheFile cacheFile,
        File tempFile, File finalFile, File partialFile,
        LoadResult source, boolean append,
        long startingPos ) throws FileNotFoundException
    {
        super( context, remoteUri, cacheFile, tempFile, 2 );
        assert Preconditions.check( remoteUri != null );
        assert Preconditions.check( cacheFile != null );
        assert Preconditions.check( source != null );
        assert Preconditions.check( source.getBytes() != null );
        assert Preconditions.check( finalFile != null );
        assert Preconditions.check( append ? tempFile.isFile() : true );
        assert Preconditions.check( partialFile.isFile() );

        this.source = source;
        this.input = source.getStream();
        this.finalFile = finalFile;
        this.partialFile = partialFile;
        // When appending, the count resumes at startingPos. Otherwise it starts at 0, and the
        // FileOutputStream without append truncates the temp file.
        if (append)
        {
            this.bytesWritten = startingPos;
        }

        assert Preconditions.check( input != null );

        tempFile.getParentFile().mkdirs();

        try
        {
            // When the open fails, the failure is recorded before it is rethrown, so anyone
            // waiting on the lock sees it.
            this.output = new FileOutputStream( tempFile, append );
        }
        catch (IOException e)
        {
            setFailure( e );
            throw e;
        }

        // The starter is launched only after every field is set, and it gets the starting byte
        // count.
        new DownloadStarter( this, bytesWritten ).start();
    }

    @Override
    public FileInfo openDescriptor( EnumSet hints )
    {
        return source.getFileInfo();
    }

    @Override
    public byte[] readBytes()
    {
        return source.getBytes();
    }

    @Override
    protected InputStream openStream( boolean open ) throws IOException
    {
        // The file is opened before the state is checked. On a recorded failure it is closed and
        // the failure thrown.
        InputStream result = new FileInputStream( getFile() );

        boolean finished;
        synchronized(lock)
        {
            finished = this.finished;
            if (finished)
            {
                assert Preconditions.check( failure == null );
            }
            else if (null != failure)
            {
                assert Preconditions.check( !finished );
                result.close();
                throw failure;
            }
        }

        // An unfinished download is wrapped in a TrackedInputStream so reads can follow the
        // download's progress. A finished one is buffered only when open is true.
        if(!finished)
        {
            result = new TrackedInputStream( this, result );
        }
        else if (open)
        {
            result = new BufferedInputStream( result );
        }

        return result;
    }

    void setFailure( IOException ioFailure )
    {
        assert Preconditions.check( ioFailure != null );
        synchronized(lock)
        {
            // It should be impossible to both succeed and fail
            assert Preconditions.check( null == failure );
            assert Preconditions.check( !finished );
            this.failure = ioFailure;
            lock.notifyAll();
        }
    }

    void addBytesWritten( int bytesWritten )
    {
        // Each report must be positive. The total grows and waiters are woken.
        assert Preconditions.check( bytesWritten > 0 );
        synchronized(lock)
        {
            this.bytesWritten += bytesWritten;
            lock.notifyAll();
        }
    }

    void finishDownload()
    {
        assert Preconditions.check( finalFile != null );
        assert Preconditions.check( source.getBytes() != null );

        this.finalFile.getParentFile().mkdirs();
        try
        {
            // If writing the final file fails, the final file is deleted and the partial file is
            // left. No failure is recorded, and the download is still marked finished.
            FileUtils2.writeBytes( this.finalFile, source.getBytes() );
            this.partialFile.delete();
        }
        catch (IOException e)
        {
            finalFile.delete();
        }

        synchronized(lock)
        {
            assert Preconditions.check( failure == null );
            assert Preconditions.check( !finished );
            finished = true;
            lock.notifyAll();
        }
    }
}
