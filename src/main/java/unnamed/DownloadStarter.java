package unnamed;

import java.io.IOException;

/**
 * Copies a partial download from its source stream into its temp file on a thread of its own,
 * reporting each block written, and finishes the download at the end of the stream. A failure is
 * recorded on the download, so waiting readers see it.
 */
class DownloadStarter extends Thread
{
    final PartialFileDownload download;
    final long startingPos;

    DownloadStarter( PartialFileDownload download, long startingPos )
    {
        super( "partial-file-download" );
        setDaemon( true );
        this.download = download;
        this.startingPos = startingPos;
    }

    @Override
    public void run()
    {
        final byte[] buffer = new byte[65536];
        try
        {
            try
            {
                // A resumed download skips the bytes the temp file already holds.
                long toSkip = startingPos;
                while (toSkip > 0)
                {
                    final long skipped = download.input.skip( toSkip );
                    if (skipped <= 0)
                    {
                        break;
                    }
                    toSkip -= skipped;
                }
                for (int n; (n = download.input.read( buffer )) >= 0;)
                {
                    if (n > 0)
                    {
                        download.output.write( buffer, 0, n );
                        download.output.flush();
                        download.addBytesWritten( n );
                    }
                }
            }
            finally
            {
                try
                {
                    download.output.close();
                }
                finally
                {
                    download.input.close();
                }
            }
            download.finishDownload();
        }
        catch (IOException e)
        {
            download.setFailure( e );
        }
    }
}
