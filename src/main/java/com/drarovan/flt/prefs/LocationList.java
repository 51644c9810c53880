package com.drarovan.flt.prefs;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.Location;

/**
 * The ordered list of locations in the preferences; a folder is listed at most once.
 */
public class LocationList {
   private static final class FileLocation implements LocationEntry {
      private final File file;

      FileLocation(File file) {
         this.file = file;
      }

      @Override
      public File getFile() {
         return file;
      }

      @Override
      public String toString() {
         return file.getName();
      }
   }

   private final List<LocationEntry> entries = new ArrayList<>();
   private Object lastEditor;

   public int size() {
      return entries.size();
   }

   public LocationEntry get(int index) {
      return entries.get(index);
   }

   public int indexOf(Location location) {
      return entries.indexOf(location);
   }

   public boolean contains(File file) {
      for (LocationEntry entry : entries)
         if (entry.getFile().equals(file))
            return true;
      return false;
   }

   /**
    * Inserts the folder at the index, clamped to the list; the editor is whoever made the change.
    * A folder already listed is not added again.
    */
   public void add(Object editor, File file, int index) {
      if (contains(file))
         return;
      entries.add(Math.max(0, Math.min(index, entries.size())), new FileLocation(file));
      lastEditor = editor;
   }

   /** Who last changed the list. */
   public Object getLastEditor() {
      return lastEditor;
   }
}
