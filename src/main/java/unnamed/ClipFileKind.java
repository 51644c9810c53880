/*
 * Describes clip files as a file kind, through one shared instance. It gives one extension, one
 * name, a fixed description and the resource key the base class collects.
 */
package unnamed;

import java.util.List;

/**
 * The kind of clips: .bwclip.
 */
public class ClipFileKind extends FileKinds
{
   private static final String[] EXTENSIONS = { "bwclip" };
   private static final String[] NAMES = { "clip" };
   private static final ClipFileKind INSTANCE = new ClipFileKind();

   public static ClipFileKind getInstance()
   {
      return INSTANCE;
   }

   protected ClipFileKind()
   {
   }

   @Override
   public String[] getExtensions()
   {
      return EXTENSIONS;
   }

   @Override
   public String[] getNames()
   {
      return NAMES;
   }

   @Override
   public String getDescription()
   {
      return "Clip";
   }

   @Override
   protected void addResourceKeys(List list)
   {
      // Adds to the caller's list rather than replacing it, so keys already in it stay.
      list.add("clip");
   }
}
