/*
 * Stages documents in temporary files while they are converted: createReader makes a file and
 * counts it as alive, read fills a new file from a stream under the size cap, and write passes the
 * stream through read and then deletes the file. The alive count is shared by all callers, so
 * creating and releasing files are synchronized. A slot is given back only when a file's delete
 * runs.
 */
package unnamed;

import com.drarovan.base.platform.MemoryCategory;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;

/**
 * Where documents are kept while they are converted: temporary files named after the memory
 * category, read and written with buffers of bufferSize bytes. At most maxFiles are alive at once
 * and none may grow beyond maxBytes.
 */
public class ConverterCache implements StreamCodec {

    private final MemoryCategory category;
    private final int bufferSize;
    private final int maxFiles;
    private final int maxBytes;
    /**
     * Files made and not yet deleted; once this reaches maxFiles, createReader refuses.
     */
    private int alive;

    public ConverterCache(MemoryCategory category, int bufferSize, int maxFiles, int maxBytes) {
        this.category = category;
        this.bufferSize = bufferSize;
        this.maxFiles = maxFiles;
        this.maxBytes = maxBytes;
    }

    @Override
    public synchronized TempFile createReader() {
        if (alive >= maxFiles) {
            throw new IllegalStateException("More than " + maxFiles + " documents in conversion");
        }
        try {
            final TempFile file = new TempFile(File.createTempFile(category.getName(), ".tmp"), bufferSize) {
                @Override
                public void delete() {
                    super.delete();
                    released();
                }
            };
            // Counted only after the file exists, so a failed createTempFile leaves the count
            // unchanged.
            alive++;
            return file;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private synchronized void released() {
        alive--;
    }

    @Override
    public TempFile read(InputStream inputStream, byte[] buffer) throws IOException {
        final TempFile result = createReader();
        long total = 0;
        try (OutputStream out = result.openStream()) {
            // The cap is checked before each chunk is written: with maxBytes 10 and chunks of 6
            // and 6, the total of 12 fails before the second chunk is written.
            for (int count = inputStream.read(buffer); count >= 0; count = inputStream.read(buffer)) {
                total += count;
                if (total > maxBytes) {
                    throw new IOException("Converted document is larger than " + maxBytes + " bytes");
                }
                out.write(buffer, 0, count);
            }
        } catch (IOException e) {
            // The output stream is already closed here, and delete also frees this file's slot in
            // the alive count.
            result.delete();
            throw e;
        }
        return result;
    }

    @Override
    public void write(InputStream inputStream, byte[] buffer) throws IOException {
        read(inputStream, buffer).delete();
    }
}
