/*
 * Describes tuning scale files through one shared instance from getInstance: the single extension
 * "scl", the name "scale" and the description "Scale".
 */
package unnamed;

import java.util.List;

/**
 * The kind of tuning scale files: .scl.
 */
public class ScaleFileKind extends FileKinds
{
   private static final String[] EXTENSIONS = { "scl" };
   private static final String[] NAMES = { "scale" };
   /**
    * Built once when the class loads, so every getInstance call gets this same object.
    */
   private static final ScaleFileKind INSTANCE = new ScaleFileKind();

   public static ScaleFileKind getInstance()
   {
      return INSTANCE;
   }

   protected ScaleFileKind()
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
      return "Scale";
   }

   @Override
   protected void addResourceKeys(List list)
   {
      // Adds the one key "scale" after whatever the list already holds.
      list.add("scale");
   }
}
