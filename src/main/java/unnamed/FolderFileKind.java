/*
 * Describes folders as a file kind: no extensions, the one name "folder", and acceptance decided
 * by asking the file system whether a path is a directory. The single shared instance comes from
 * getInstance.
 */
package unnamed;

import java.util.List;

/**
 * The kind of folders: they have no extension and are not described like files.
 */
public class FolderFileKind extends FileKinds
{
   /**
    * Empty, so no file extension ever selects this kind.
    */
   private static final String[] EXTENSIONS = {};
   private static final String[] NAMES = { "folder" };
   private static final FolderFileKind INSTANCE = new FolderFileKind();

   public static FolderFileKind getInstance()
   {
      return INSTANCE;
   }

   protected FolderFileKind()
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
      return "Folder";
   }

   @Override
   protected void addResourceKeys(List list)
   {
      list.add("folder");
   }

   @Override
   public boolean isFolder()
   {
      return true;
   }

   @Override
   public boolean acceptsFile(java.io.File file)
   {
      // isDirectory is false for a path that does not exist, so a missing folder is not accepted.
      return file.isDirectory();
   }

   @Override
   public boolean acceptsPath(String path)
   {
      // A relative path resolves against the working directory of the process.
      return acceptsFile(new java.io.File(path));
   }
}
