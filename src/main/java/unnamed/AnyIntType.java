package unnamed;

import com.drarovan.base.io.CodeWriter;
import java.io.IOException;

/**
 * Implicit 64 bit signed integer.
 */
final class AnyIntType extends IntType {

   /**
    * Public constructor, so instances other than the shared INSTANCE can exist; code comparing
    * types must not rely on identity.
    */
   public AnyIntType() {
   }


   /**
    * Returns the number of bits in the word.
    *
    * @return the bit width
    */
   @Override
   public int getBitWidth() {
      // Literals without a type use 64 bits, so any long value fits.
      return 64;
   }


   /**
    * Tells whether the type is signed.
    *
    * @return true if the type is signed
    */
   @Override
   public boolean isSigned() {
      return true;
   }


   /**
    * Returns the global instance.
    *
    * @return a AnyIntType
    */
   public static AnyIntType getInstance() {
      return INSTANCE;
   }


   /**
    * Tells whether this data type is nullable.
    *
    * @return true
    */
   @Override
   boolean isNullable() {
      // Marked nullable, unlike the usual rule for integers.
      return true;
   }


   /**
    * Writes the data type to output.
    *
    * @param out an output stream
    * @exception IOException if an I/O error occurs while writing
    */
   @Override
   public void write(CodeWriter out) throws IOException {
      out.print("any_int");
   }

   // Members.
   private final static AnyIntType INSTANCE = new AnyIntType();

}
