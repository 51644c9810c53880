/*
 * InputStream over a list of native memory blocks, read one after another. position counts the
 * bytes consumed against the list's total size, and ensureBuffer moves to the next block's
 * ByteBuffer whenever the current one is used up. Reads and skips are capped at the remaining size
 * and may span several blocks.
 */
package unnamed;

import com.drarovan.base.platform.NativeMemoryBlock;

import java.io.InputStream;
import java.nio.ByteBuffer;

class NativeMemoryInputStream extends InputStream {

   public NativeMemoryInputStream(final NativeMemoryBlockList memory) {
      this.memory = memory;
      this.size = memory.size;
   }

   @Override
   public int read() {
      if (position==size) {
         return -1;
      } else {
         final ByteBuffer buffer = ensureBuffer();
         // Masking keeps the byte in 0..255, so it cannot be confused with the -1 end marker.
         final int b = (int) buffer.get() & 0xFF;
         ++position;
         return b;
      }
   }

   @Override
   public int read(final byte[] data, final int off, final int len) {
      if (position==size) {
         return -1;
      } else {
         int count = 0;
         // For example, len 100 with 40 bytes left reads 40, pulling them across blocks as needed.
         int rest = (int) Math.min(len, size - position);
         while (rest > 0) {
            final ByteBuffer buffer = ensureBuffer();
            final int l = Math.min(rest, buffer.remaining());
            buffer.get(data, off + count, l);
            rest -= l;
            count += l;
         }
         position += count;
         return count;
      }
   }

   @Override
   public long skip(final long count_) {
      int count = 0;
      // Unlike read, skip at the end of the data returns 0 rather than -1.
      int rest = (int) Math.min(count_, size - position);
      while (rest > 0) {
         final ByteBuffer buffer = ensureBuffer();
         final int l = Math.min(rest, buffer.remaining());
         buffer.position(buffer.position() + l);
         rest -= l;
         count += l;
      }
      position += count;
      return count;
   }

   @Override
   public int available() {
      return (int) Math.min(Integer.MAX_VALUE, size - position);
   }

   /** Returns the current block's buffer, moving on to the next block once it is used up. */
   private ByteBuffer ensureBuffer() {
      assert PlatformAssertions.checkPlatformTertiary(position < size);
      if (currentBuffer == null || currentBuffer.remaining() == 0) {
         // blockIndex starts at -1, so the first call opens block 0.
         currentBuffer = ((NativeMemoryBlock) memory.blocks.get(++blockIndex)).asByteBuffer();
      }
      assert PlatformAssertions.checkPlatformTertiary(currentBuffer != null);
      assert PlatformAssertions.checkPlatformTertiary(currentBuffer.remaining() > 0);
      return currentBuffer;
   }
   
   private final NativeMemoryBlockList memory;
   private final long size;
   private int blockIndex = -1;
   private ByteBuffer currentBuffer;
   private long position;
}
