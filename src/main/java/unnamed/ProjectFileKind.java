/*
 * Describes the project file kind through one shared instance, which getInstance and getDefault
 * both return, with a single extension and name.
 */
package unnamed;

import java.util.List;

/**
 * The kind of project files, ".bwproject".
 */
public class ProjectFileKind extends FileKinds
{
   /**
    * The arrays are returned as they are, so a caller that writes into one changes it for every
    * later call.
    */
   private static final String[] EXTENSIONS = { "bwproject" };
   private static final String[] NAMES = { "project" };
   private static final ProjectFileKind INSTANCE = new ProjectFileKind();

   public static ProjectFileKind getInstance()
   {
      return INSTANCE;
   }

   /** The kind new projects are saved as. */
   public static ProjectFileKind getDefault()
   {
      return INSTANCE;
   }

   protected ProjectFileKind()
   {
   }

   /**
    * Goes through the inherited primary extension rather than reading EXTENSIONS directly.
    */
   public String getExtension()
   {
      return getPrimaryExtension();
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
      return "Project";
   }

   /**
    * Appends to the caller's list without clearing what is already in it.
    */
   @Override
   protected void addResourceKeys(List list)
   {
      list.add("project");
   }
}
