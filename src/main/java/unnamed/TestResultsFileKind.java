/*
 * Serves one shared instance from get and answers the extension, name, description and
 * resource-key queries with fixed values; the protected constructor still lets subclasses make
 * their own instances.
 */
package unnamed;

import java.util.List;

/**
 * The kind of saved test results files, ".testresults".
 */
public class TestResultsFileKind extends FileKinds
{
   private static final String[] EXTENSIONS = { "testresults" };
   private static final String[] NAMES = { "testresults" };
   private static final TestResultsFileKind INSTANCE = new TestResultsFileKind();

   public static TestResultsFileKind get()
   {
      return INSTANCE;
   }

   protected TestResultsFileKind()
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
      return "Test Results";
   }

   @Override
   protected void addResourceKeys(List list)
   {
      // Appends to the caller's list rather than replacing it, so keys already in it are kept.
      list.add("testresults");
   }
}
