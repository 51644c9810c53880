/*
 * Byte sink that appends into a growing list of native memory blocks. It allocates a new block
 * whenever the current one is full and adds every written byte to the shared list's size. Block
 * capacity starts at the configured initial value and grows by the configured percentage with each
 * allocation, capped at the configured maximum.
 */
package unnamed;

import com.drarovan.base.io.ByteSink;
import com.drarovan.base.platform.MemoryCategory;
import com.drarovan.base.platform.NativeMemoryBlock;

import java.nio.ByteBuffer;

class ChunkedBufferOutputStream extends ByteSink
{
    public ChunkedBufferOutputStream(final NativeMemoryBlockList memory)
    {
        this.memory = memory;
        this.allocator = memory.config.category;
        this.nextCapacity = memory.config.initialCapacity;
    }
    
    @Override
    public void write(final int value)
    {
        final ByteBuffer buffer = this.currentBuffer();
        assert PlatformAssertions.checkPlatformTertiary(buffer.remaining() > 0);
        buffer.put((byte)(value & 0xFF));
        final NativeMemoryBlockList memory = this.memory;
        ++memory.size;
    }
    
    @Override
    public void write(final byte[] buf, final int offset, int length)
    {
        int o = 0;
        int bytesWritten;
        // Copies in chunks: each pass fills what remains of the current block, and currentBuffer
        // opens a fresh block once that block is full. Example: 10 bytes into a block with 4 free
        // writes 4 bytes, then 6 into the next block.
        for (int bytesLeft = length; bytesLeft > 0; bytesLeft -= bytesWritten)
        {
            final ByteBuffer buffer = this.currentBuffer();
            final int remaining = buffer.remaining();
            assert PlatformAssertions.checkPlatformTertiary(remaining > 0);
            bytesWritten = Math.min(bytesLeft, remaining);
            buffer.put(buf, offset + o, bytesWritten);
            o += bytesWritten;
        }
        assert PlatformAssertions.checkPlatformTertiary(o == length);
        final NativeMemoryBlockList memory = this.memory;
        // Size is raised once by the full length after the loop, not once per chunk.
        memory.size += length;
    }
    
    @Override
    public void write(final byte[] buf)
    {
        this.write(buf, 0, buf.length);
    }
    
    @Override
    public void flush()
    {
    }
    
    @Override
    public void close()
    {
    }
    
    private ByteBuffer currentBuffer()
    {
        // The first write finds buffer null, so the first block is allocated lazily.
        if (this.buffer == null || this.buffer.remaining() == 0)
        {
            final NativeMemoryBlock block = this.allocator.allocate(this.nextCapacity);
            this.memory.blocks.add(block);
            this.buffer = block.getBuffer();
            // Computed after the allocation, so it sizes the following block. Example: initial
            // 1024 with 50 percent growth gives 1536, then 2304, until maxCapacity caps it.
            this.nextCapacity = Math.min(this.nextCapacity * (100 + this.memory.config.growthPercent) / 100, this.memory.config.maxCapacity);
        }
        return this.buffer;
    }
    
    private final MemoryCategory allocator;
    private final NativeMemoryBlockList memory;
    private ByteBuffer buffer;
    private int nextCapacity;
}
