/*
 * Orders CacheFile objects by the natural String order of their names, casting the raw arguments
 * in compare.
 */
package com.drarovan.base.io;

import java.util.Comparator;

import unnamed.CacheFile;

final class NameComparator implements Comparator {
   public int compareNames(CacheFile a, CacheFile b) {
      return a.getName().compareTo(b.getName());
   }

   @Override
   public int compare(Object a, Object b) {
      return this.compareNames((CacheFile)a, (CacheFile)b);
   }
}
