package unnamed;

/**
 * Holds the version and the two lengths that every header read starts with.
 */
public abstract class BaseHeader {

   private final int version;
   private final int sizeOne;
   private final int sizeTwo;

   /**
    * Values are stored as read, with no range checks.
    */
   protected BaseHeader(int version, int sizeOne, int sizeTwo) {
      this.version = version;
      this.sizeOne = sizeOne;
      this.sizeTwo = sizeTwo;
   }

   public int getVersion() {
      return this.version;
   }

   public int getSizeOne() {
      return this.sizeOne;
   }

   public int getSizeTwo() {
      return this.sizeTwo;
   }

   /**
    * The plug-in's unique id: in a VST2 preset or bank the first int after the format version is the
    * id of the plug-in it belongs to (read here as the first of the two ints).
    */
   public int getDeviceId() {
      return this.sizeOne;
   }
}
