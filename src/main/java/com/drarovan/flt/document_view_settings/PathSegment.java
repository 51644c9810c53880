package com.drarovan.flt.document_view_settings;

/**
 * One step of a saved browser path: the display name of the item at that depth.
 */
public final class PathSegment {
   private final String name;

   private PathSegment(String name) {
      this.name = name;
   }

   public static PathSegment of(String name) {
      return new PathSegment(name);
   }

   public String getName() {
      return name;
   }
}
