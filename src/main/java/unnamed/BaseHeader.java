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

}
