package unnamed;

import com.drarovan.base.platform.MemoryCategory;
import com.drarovan.base.platform.NativeMemoryBlock;

import java.util.ArrayList;
import java.util.List;

/**
 * Bytes kept outside the Java heap in a list of native blocks, written through a
 * ChunkedBufferOutputStream and read back through a NativeMemoryInputStream. Each new block is
 * larger than the one before by the growth percentage, up to the maximum capacity.
 */
class NativeMemoryBlockList {

    /** Where blocks come from and how large they are. */
    static final class Config {
        final MemoryCategory category;
        final int initialCapacity;
        final int growthPercent;
        final int maxCapacity;

        Config(MemoryCategory category, int initialCapacity, int growthPercent, int maxCapacity) {
            assert Checks.check(initialCapacity > 0 && initialCapacity <= maxCapacity);
            this.category = category;
            this.initialCapacity = initialCapacity;
            this.growthPercent = growthPercent;
            this.maxCapacity = maxCapacity;
        }
    }

    final Config config;
    /** The blocks in write order, as NativeMemoryBlock. */
    final List blocks = new ArrayList();
    /** The number of bytes written. */
    long size;

    NativeMemoryBlockList(Config config) {
        this.config = config;
    }

    ChunkedBufferOutputStream openOutputStream() {
        return new ChunkedBufferOutputStream(this);
    }

    NativeMemoryInputStream openInputStream() {
        return new NativeMemoryInputStream(this);
    }

    long getSize() {
        return size;
    }

    /** Frees all blocks; the list is empty afterwards. */
    void dispose() {
        for (Object block : blocks) {
            ((NativeMemoryBlock) block).dispose();
        }
        blocks.clear();
        size = 0;
    }
}
