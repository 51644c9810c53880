/*
 * Image files as a file kind: one shared instance gives the extensions png, jpg and jpeg, the name
 * image and the description Image, and adds image as a resource key.
 */
package unnamed;

import java.util.List;

/**
 * The kind of image files: .png, .jpg, .jpeg.
 */
public class ImageFileKind extends FileKinds
{
   private static final String[] EXTENSIONS = { "png", "jpg", "jpeg" };
   private static final String[] NAMES = { "image" };
   private static final ImageFileKind INSTANCE = new ImageFileKind();

   public static ImageFileKind getInstance()
   {
      return INSTANCE;
   }

   protected ImageFileKind()
   {
   }

   @Override
   public String[] getExtensions()
   {
      // The shared array itself is returned, not a copy, so a change made by one caller is seen by
      // every caller.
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
      return "Image";
   }

   @Override
   protected void addResourceKeys(List list)
   {
      list.add("image");
   }
}
