/*
 * Describes one file kind through a single shared instance: the extension and name arrays are
 * static constants returned on every call, and the description and resource key are fixed strings.
 */
package unnamed;

import java.util.List;

/**
 * The kind of controller extension packages: .bwextension.
 */
public class ExtensionFileKind extends FileKinds
{
   /**
    * Given without a leading dot.
    */
   private static final String[] EXTENSIONS = { "bwextension" };
   private static final String[] NAMES = { "extension" };
   private static final ExtensionFileKind INSTANCE = new ExtensionFileKind();

   public static ExtensionFileKind getInstance()
   {
      return INSTANCE;
   }

   protected ExtensionFileKind()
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
      return "Extension";
   }

   /**
    * Appends the one key to the given list and leaves its other entries alone.
    */
   @Override
   protected void addResourceKeys(List list)
   {
      list.add("extension");
   }
}
