package unnamed;

import java.lang.ref.SoftReference;

/**
 * Holds the buffer of one cached block. A released buffer is kept only softly, so memory pressure
 * may take it; touching a buffer that is still there holds it firmly again.
 */
final class BlockCache
{
   private Object buffer;
   private SoftReference<Object> softBuffer;

   Object get()
   {
      if ( buffer != null )
      {
         return buffer;
      }
      return softBuffer == null ? null : softBuffer.get();
   }

   void set( final Object value )
   {
      buffer = value;
      softBuffer = value == null ? null : new SoftReference<>( value );
   }

   void touch()
   {
      if ( buffer == null && softBuffer != null )
      {
         buffer = softBuffer.get();
      }
   }

   void release()
   {
      buffer = null;
   }
}
