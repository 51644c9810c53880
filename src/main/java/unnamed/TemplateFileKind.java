/*
 * Single file kind for project templates. It gives the FileKinds base one extension, one name, a
 * description and one resource key. Matching a file goes through the base's acceptsFile.
 */
package unnamed;

import java.io.File;
import java.util.List;

/**
 * The kind of project template files, ".bwtemplate".
 */
public class TemplateFileKind extends FileKinds
{
   /**
    * The extension is held without its leading dot.
    */
   private static final String[] EXTENSIONS = { "bwtemplate" };
   private static final String[] NAMES = { "template" };
   /**
    * getInstance and getDefault both return this one instance.
    */
   private static final TemplateFileKind INSTANCE = new TemplateFileKind();

   public static TemplateFileKind getInstance()
   {
      return INSTANCE;
   }

   /** The kind templates are recognised by. */
   public static TemplateFileKind getDefault()
   {
      return INSTANCE;
   }

   protected TemplateFileKind()
   {
   }

   public String getExtension()
   {
      return getPrimaryExtension();
   }

   public boolean matches(File file)
   {
      return acceptsFile(file);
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
      return "Project Template";
   }

   @Override
   protected void addResourceKeys(List list)
   {
      list.add("template");
   }
}
