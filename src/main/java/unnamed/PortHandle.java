package unnamed;

import com.drarovan.base.platform.NativeMemoryBlock;
import com.drarovan.extension.api.MemoryBlock;

import java.nio.ByteBuffer;

/**
 * Memory that a controller extension allocated through its host, such as the pixels of a bitmap.
 * It is handed to the extension as a memory block and released when the extension shuts down.
 */
public class PortHandle implements MemoryBlock {

    private NativeMemoryBlock block;

    public PortHandle(NativeMemoryBlock block) {
        this.block = block;
    }

    /** The native block, or null once released. */
    public NativeMemoryBlock getHandle() {
        return block;
    }

    @Override
    public ByteBuffer createByteBuffer() {
        assert Checks.checkState(block != null);
        return block.asByteBuffer();
    }

    /** Frees the memory; releasing twice does nothing. */
    public void release() {
        if (block != null) {
            block.dispose();
            block = null;
        }
    }
}
