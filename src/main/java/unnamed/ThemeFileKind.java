/*
 * Describes theme files to the file-kind base class through a shared instance: the extension
 * "bwtheme", the name "theme", the description "Theme" and the resource key "theme".
 */
package unnamed;

import java.util.List;

/**
 * The kind of theme files: .bwtheme.
 */
public class ThemeFileKind extends FileKinds
{
   private static final String[] EXTENSIONS = { "bwtheme" };
   private static final String[] NAMES = { "theme" };
   private static final ThemeFileKind INSTANCE = new ThemeFileKind();

   public static ThemeFileKind getInstance()
   {
      return INSTANCE;
   }

   protected ThemeFileKind()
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
      return "Theme";
   }

   @Override
   protected void addResourceKeys(List list)
   {
      // Appends to the list the caller passes in, keeping whatever entries it already holds.
      list.add("theme");
   }
}
