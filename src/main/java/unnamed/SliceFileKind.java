package unnamed;

/**
 * The kind of sliced instrument files: presets of a sampler that plays a sample in slices.
 */
public class SliceFileKind extends FileKinds
{
   private static final String[] EXTENSIONS = { "slice" };
   private static final String[] NAMES = { "slice" };
   private static final SliceFileKind INSTANCE = new SliceFileKind();

   public static SliceFileKind getInstance()
   {
      return INSTANCE;
   }

   protected SliceFileKind()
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
      return "Sliced Instrument";
   }
}
