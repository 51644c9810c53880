package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;

/**
 * Reads a file that a partial download is still writing: a read past the bytes written so far
 * waits until more are written, the download finishes (end of stream) or fails (the failure is
 * thrown).
 */
class TrackedInputStream extends FilterInputStream
{
    final PartialFileDownload download;
    private long position;

    TrackedInputStream( PartialFileDownload download, InputStream in )
    {
        super( in );
        this.download = download;
    }

    /** How many bytes may be read now; 0 at the end of a finished download. */
    private long available( int wanted ) throws IOException
    {
        synchronized (download.lock)
        {
            while (true)
            {
                if (download.failure != null)
                {
                    throw download.failure;
                }
                final long ready = download.bytesWritten - position;
                if (ready > 0)
                {
                    return Math.min( ready, wanted );
                }
                if (download.finished)
                {
                    return 0;
                }
                try
                {
                    download.lock.wait();
                }
                catch (InterruptedException e)
                {
                    Thread.currentThread().interrupt();
                    throw new InterruptedIOException( "interrupted while waiting for download" );
                }
            }
        }
    }

    @Override
    public int read() throws IOException
    {
        final byte[] one = new byte[1];
        return read( one, 0, 1 ) < 0 ? -1 : (one[0] & 0xff);
    }

    @Override
    public int read( byte[] bytes, int offset, int length ) throws IOException
    {
        if (length == 0)
        {
            return 0;
        }
        final long allowed = available( length );
        if (allowed == 0)
        {
            // A finished download is read to the end of its file.
            final int n = super.read( bytes, offset, length );
            if (n > 0)
            {
                position += n;
            }
            return n;
        }
        final int n = super.read( bytes, offset, (int) allowed );
        if (n > 0)
        {
            position += n;
        }
        return n;
    }

    @Override
    public long skip( long n ) throws IOException
    {
        if (n <= 0)
        {
            return 0;
        }
        final long allowed = available( (int) Math.min( n, Integer.MAX_VALUE ) );
        // A finished download may be skipped to the end of its file.
        final long skipped = super.skip( allowed == 0 ? n : allowed );
        if (skipped > 0)
        {
            position += skipped;
        }
        return skipped;
    }
}
