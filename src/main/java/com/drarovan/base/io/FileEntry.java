/*
 * Mutable holder for a timestamp, name, path, and min and max values. min and max start at
 * Integer.MAX_VALUE. kind starts as Sized.UNKNOWN and nothing here assigns it again.
 */
package com.drarovan.base.io;

public class FileEntry {
   public long getTimestamp() {
      return this.timestamp;
   }

   public void setTimestamp(final long timestamp) {
      this.timestamp = timestamp;
   }

   public Sized getKind() {
      return this.kind;
   }

   public String getName() {
      return this.name;
   }

   public void setName(final String name) {
      this.name = name;
   }

   public String getPath() {
      return this.path;
   }

   public void setPath(final String path) {
      this.path = path;
   }

   public int getMin() {
      return this.min;
   }

   public void setMin(final int min) {
      this.min = min;
   }

   public int getMax() {
      return this.max;
   }

   public void setMax(final int max) {
      this.max = max;
   }

   private long timestamp;
   private int min = Integer.MAX_VALUE;
   private int max = Integer.MAX_VALUE;

   private String name;
   private String path;
   private Sized kind = Sized.UNKNOWN;


}
