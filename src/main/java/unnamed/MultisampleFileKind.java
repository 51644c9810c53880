/*
 * Describes .multisample files as a sample file type that can also be extracted: one shared
 * instance gives the multisample extension and name, the "Multisample" description and a single
 * resource key.
 */
package unnamed;

import java.util.List;

/**
 * The kind of multisample files: .multisample.
 */
public class MultisampleFileKind extends SampleFileType implements ExtractableFileType
{
   private static final String[] EXTENSIONS = { "multisample" };
   private static final String[] NAMES = { "multisample" };
   private static final MultisampleFileKind INSTANCE = new MultisampleFileKind();

   public static MultisampleFileKind getInstance()
   {
      return INSTANCE;
   }

   protected MultisampleFileKind()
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
      return "Multisample";
   }

   @Override
   protected void addResourceKeys(List list)
   {
      // Adds only this key, without calling the super class's addResourceKeys.
      list.add("multisample");
   }
}
