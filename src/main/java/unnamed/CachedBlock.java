/*
 * Caches one fixed-size block of a random-access file, keyed by its block index, and orders blocks
 * by that index. readBlock returns the cached bytes when present. Otherwise it reads the block
 * from the file, stores it and records how many bytes were read. evictIfIdle releases the cached
 * bytes once the last access is old enough, so the next read goes back to the file.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.RandomAccessFile;

final class CachedBlock implements Comparable
{
   CachedBlock( long index )
   {
      assert BlockAsserts.check( index >= 0 );
      this.index = index;
   }

   public int compareIndex( final CachedBlock other )
   {
      if ( this.index < other.index )
      {
         return -1;
      }
      else if ( this.index > other.index )
      {
         return 1;
      }
      else
      {
         return 0;
      }
   }

   public byte[] readBlock( final RandomAccessFile raf, final int blockSize )
      throws IOException
   {
      // Stamped before the cache check, so a cache hit also counts as an access for evictIfIdle.
      lastAccessTime = System.currentTimeMillis();

      byte[] bytes = null;
      final byte[] localBuffer = (byte[])cache.get();
      // On a hit, lastReadLength still holds the length from the read that filled the cache.
      if ( localBuffer != null )
      {
         cache.touch();
         return localBuffer;
      }

      bytes = new byte[ blockSize ];
      // Example: index 3 with blockSize 4096 seeks to byte 12288.
      raf.seek( index * blockSize );

      int remaining = blockSize;
      int bufferOffset = 0;
      int bytesRead;
      // read may return fewer bytes than asked, so the loop runs until the block is full or the
      // file ends.
      while ( remaining > 0 )
      {
         bytesRead = raf.read( bytes, bufferOffset, remaining );
         if ( bytesRead < 0 )
         {
            // End of file at the very start means there is no such block. A short last block is
            // kept with a zero-filled tail, and lastReadLength gives its real length.
            if ( bufferOffset == 0 )
            {
               throw new EOFException();
            }
            break;
         }
         assert BlockAsserts.check( bytesRead >= 0 );
         remaining -= bytesRead;
         bufferOffset += bytesRead;
      }

      assert BlockAsserts.check( bufferOffset <= blockSize );
      lastReadLength = bufferOffset;
      cache.set( bytes );
      return bytes;
   }

   public void evictIfIdle( final long now, final long delta )
   {
      // Example: last access at 1000 and now 6000 releases the cache when delta is 5000, but not
      // when delta is 5001.
      if ( now - lastAccessTime >= delta )
      {
         cache.release();
      }
   }

   @Override
   public int compareTo( Object o )
   {
      return compareIndex( (CachedBlock)o );
   }

   final BlockCache cache = new BlockCache();
   int lastReadLength;
   private long lastAccessTime;
   private final long index;
}
