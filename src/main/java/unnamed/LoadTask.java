/*
 * Carries one load's URI, cache file, previous bytes and graphics factory into a Task built with
 * the application owner, a label and the executor. When run, it calls the view's loadContent,
 * which expects to be off the UI thread.
 */
package unnamed;

import com.drarovan.graphics.GraphicsFactory;

import java.net.URI;
import java.util.concurrent.Executor;

class LoadTask extends Task
{
    LoadTask(
        ContentView view,
        Owner2 owner,
        String text,
        Executor executor,
        URI uri,
        CacheFile loader,
        byte[] bytes,
        GraphicsFactory context)
    {
        super(owner, text, executor);
        this.owner = view;
        this.uri = uri;
        this.loader = loader;
        this.bytes = bytes;
        this.context = context;
    }

    @Override
    public void run()
    {
        owner.loadContent(uri, loader, bytes, context);
    }

    final URI uri;
    final CacheFile loader;
    final byte[] bytes;
    final GraphicsFactory context;
    final ContentView owner;
}
