/*
 * Watches a file write job for an owner and turns completion and failure into notices posted
 * through the owner's lookup. Each notice is given this listener, so the handler can reach the
 * owner and the file. Start and progress events are ignored.
 */
package unnamed;

import com.drarovan.ramona.core.ProcessorLookup;

import java.io.File;

class FileWriteListener implements MessageSink
{

    final FileWriteOwner owner;
    final File file;


    FileWriteListener(final FileWriteOwner owner, final File file)
    {
        this.owner = owner;
        this.file = file;
    }


    @Override
    public void onStart(final WriteJob job, final String source, final String target)
    {
    }


    @Override
    public void onFinished(final WriteJob job, final String s)
    {
        // The lookup is fetched again on every event and may be null; in that case the finished
        // notice is silently not posted.
        final ProcessorLookup lookup = this.owner.holder.getLookup();
        if (lookup != null)
        {
            lookup.post(new FinishedNotice(this));
        }
    }


    @Override
    public void onError(final WriteJob job, final String s)
    {
        // Error reports follow the same path as completion: with no lookup, the ErrorNotice is
        // dropped and the message string is never used.
        final ProcessorLookup lookup = this.owner.holder.getLookup();
        if (lookup != null)
        {
            lookup.post(new ErrorNotice(this));
        }
    }


    @Override
    public void onProgress(final WriteJob job, final String s)
    {
    }

}
