package com.drarovan.flt.document_view_settings;

import java.util.ArrayList;
import java.util.List;

/**
 * A browser path saved with the document view settings, from the root down.
 */
public class PathSettings {
   private final List<PathSegment> segments = new ArrayList<>();

   public void clear() {
      segments.clear();
   }

   public void add(PathSegment segment) {
      segments.add(segment);
   }

   public int size() {
      return segments.size();
   }

   public PathSegment get(int index) {
      return segments.get(index);
   }
}
