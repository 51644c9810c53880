/*
 * Holds an on/off flag with fixed buffer and chunk sizes; the shared constants cover both flag
 * values.
 */
package com.drarovan.base.io;

public class BufferConfig {
   public static final BufferConfig ENABLED = new BufferConfig(true);
   public static final BufferConfig DISABLED = new BufferConfig(false);
   /**
    * DEFAULT is the same object as ENABLED, so identity checks against either match.
    */
   public static final BufferConfig DEFAULT = ENABLED;
   /**
    * Both sizes stay 4, since nothing here changes them.
    */
   private int bufferSize = 4;
   private int chunkSize = 4;
   private boolean enabled = true;

   public BufferConfig() {
      this(true);
   }

   public BufferConfig(boolean enabled) {
      this.enabled = enabled;
   }

   public boolean isEnabled() {
      return this.enabled;
   }

   public int getBufferSize() {
      return this.bufferSize;
   }

   public int getChunkSize() {
      return this.chunkSize;
   }
}
