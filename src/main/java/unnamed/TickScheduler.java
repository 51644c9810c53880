package unnamed;

import com.drarovan.base.io.BinaryFormatException;
import com.drarovan.base.serial.SerializationException;
import com.drarovan.flt.document.file.LocalFileLocation;

import java.io.IOException;

/**
 * Cache of device documents, which the application fills ahead of use with preload.
 */
public abstract class TickScheduler extends AbstractFileCache {

    protected TickScheduler(Owner2 owner, int maxEntries) {
        super(owner, false, maxEntries);
    }

    /** The device document with its content, ready for a device to be made from it. */
    @Override
    protected Object loadValue(LocalFileLocation location) throws IOException {
        assert Assert.check(!location.getFile().isDirectory());
        try {
            return DocumentContent.read(location.getFile());
        } catch (SerializationException e) {
            throw new BinaryFormatException(e);
        }
    }
}
