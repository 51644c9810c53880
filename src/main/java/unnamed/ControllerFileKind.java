/*
 * One shared file kind for controller scripts, reached through getInstance, with fixed extension,
 * name and resource-key answers.
 */
package unnamed;

import java.util.List;

/**
 * The kind of controller scripts: .js.
 */
public class ControllerFileKind extends FileKinds
{
   private static final String[] EXTENSIONS = { "js" };
   private static final String[] NAMES = { "controller" };
   /**
    * Built once, when the class loads.
    */
   private static final ControllerFileKind INSTANCE = new ControllerFileKind();

   public static ControllerFileKind getInstance()
   {
      return INSTANCE;
   }

   protected ControllerFileKind()
   {
   }

   @Override
   public String[] getExtensions()
   {
      // Every call returns the same array, so callers must not write into it.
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
      return "Controller Script";
   }

   @Override
   protected void addResourceKeys(List list)
   {
      list.add("controller");
   }
}
