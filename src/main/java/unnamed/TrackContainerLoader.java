package unnamed;

import com.drarovan.flt.document.file.LocalFileLocation;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Loads a document file that holds a track container (such as a device chain preset) through the
 * application's document reading path, and hands the container on as the document that loaded
 * devices go into.
 */
public class TrackContainerLoader implements ProjectFileLoader, DocumentTarget {

    private final DocumentFileLoader cache;
    private TrackContainer document;

    /** A loader that reads through the application's cache of read documents. */
    public TrackContainerLoader(final DocumentFileLoader cache) {
        assert Assert.check(cache != null);
        this.cache = cache;
    }

    /** The container the last file opened held, or null before a file is opened. */
    @Override
    public TrackContainer getDocument() {
        return document;
    }

    /**
     * Reads the file and takes the track container it holds.
     *
     * @param replace false keeps a container already loaded, so only the first file is taken
     * @param cached true takes the read from the application's document cache (one read per file
     *        until it changes), false reads the file anew
     */
    @Override
    public void open(final File file, final boolean replace, final boolean cached) {
        assert Assert.check(file != null);
        if (document != null && !replace) {
            return;
        }
        final DocumentData data;
        try {
            data = cached ? (DocumentData) cache.get(new LocalFileLocation(file)) : DocumentData.read(file);
        }
        catch (final IOException e) {
            throw new UncheckedIOException(e);
        }
        final Object root = data.getRoot();
        if (!(root instanceof TrackContainer)) {
            throw new UncheckedIOException(new IOException(file + " holds no track container"));
        }
        document = (TrackContainer) root;
    }
}
