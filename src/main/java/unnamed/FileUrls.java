package unnamed;

import java.io.File;

public class FileUrls {

   /**
    * Files sitting directly in the base directory are rejected, because fromUrl resolves plain
    * relative names against that directory.
    */
   public static String toFileUrl(File file) {
      assert Asserts.verify(file != null);

      assert Asserts.verify(!UndoRegistry.getBaseDirectory().equals(file.getParentFile()));

      return "file:" + file.getAbsolutePath();
   }

   public static boolean isFileUrl(String str) {
      return str.startsWith("file:");
   }

   /** A file URL names a file outside the base directory. */
   public static boolean isExternal(String str) {
      return isFileUrl(str);
   }

   /** The file a URL or a name relative to the base directory stands for. */
   public static File resolve(String url) {
      return fromUrl(url);
   }

   public static File fromUrl(String url) {
      assert Asserts.verify(url != null);

      assert Asserts.verify(!url.isEmpty());

      // Without the "file:" prefix the string is treated as a path relative to the base directory.
      return url.startsWith("file:")?new File(url.substring("file:".length())):new File(UndoRegistry.getBaseDirectory(), url);
   }
}
