/*
 * Describes zip archives as a file kind: one shared instance gives their extension, name,
 * description and resource key.
 */
package unnamed;

import java.util.List;

/**
 * The kind of archives: .zip.
 */
public class ArchiveFileKind extends FileKinds
{
   private static final String[] EXTENSIONS = { "zip" };
   private static final String[] NAMES = { "archive" };
   private static final ArchiveFileKind INSTANCE = new ArchiveFileKind();

   public static ArchiveFileKind getInstance()
   {
      return INSTANCE;
   }

   /**
    * The constructor is protected rather than private, so subclasses can extend the kind, while
    * getInstance always returns the one shared instance.
    */
   protected ArchiveFileKind()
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
      return "Archive";
   }

   @Override
   protected void addResourceKeys(List list)
   {
      list.add("archive");
   }
}
