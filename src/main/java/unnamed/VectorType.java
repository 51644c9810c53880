package unnamed;

import com.drarovan.base.io.CodeWriter;
import java.io.IOException;

/**
 * Vector type.
 */
final class VectorType extends DataType {

   // Members.
   private DataType elementType;


   /**
    * Creates a new vector type.
    *
    * @param elementType_ the vector element type
    */
   VectorType(DataType elementType_) {
      elementType = elementType_;
   }


   /**
    * Returns the type kind.
    *
    * @return a type kind
    */
   @Override
   public int getKind() {
      // Kind and rank are both 0, so this type does not take part in the normal type ordering.
      return 0;
   }


   /**
    * Returns the hierarchy rank.
    *
    * @return a rank
    */
   @Override
   public int getRank() {
      return 0;
   }


   /**
    * Returns the type description.
    *
    * @return null
    */
   @Override
   public String getDescription() {
      // There is no description; callers must handle null.
      return null;
   }


   /**
    * Copies the type.
    *
    * @return a new DataType
    */
   @Override
   public DataType copyType() {
      // The element type object is shared, not copied, so reduce on one copy changes what the
      // other sees.
      VectorType copy = new VectorType(elementType);
      copy.setLocation(getLocation());
      return copy;
   }


   /**
    * Writes the data type to output.
    *
    * @param out an output stream
    * @exception IOException if an I/O error occurs while writing
    */
   @Override
   public void write(CodeWriter out) throws IOException {
      out.print('[');
      elementType.write(out);
      out.print("...]");
   }


   /**
    * Unwraps this type that does not have to be simplified.
    *
    * @return a DataType, or null
    */
   @Override
   public DataType unwrap() {
      return elementType;
   }


   /**
    * Tells whether this data type is concrete.
    *
    * @return true if this data type is concrete
    */
   @Override
   public boolean isConcrete() {
      // A vector is concrete and nullable exactly when its element type is.
      return elementType.isConcrete();
   }


   /**
    * Tells whether this data type is nullable.
    *
    * @return true if this data type is nullable
    */
   @Override
   public boolean isNullable() {
      return elementType.isNullable();
   }


   /**
    * Returns a simplified instance of this node.
    *
    * @return a DataType
    * @exception LocatedException if the node represents invalid code
    */
   public VectorType simplifyVector() throws LocatedException {
      // Reduces the element type in place, which also affects any copy sharing it.
      elementType = elementType.reduce();
      return this;
   }


   /**
    * Tells whether the passed type is the same as this type.
    *
    * @param other the other type
    * @return true if the other type is the same type
    */
   @Override
   public boolean isSameType(DataType other) {
      // Two vector types are the same when their element types are the same.
      if (other instanceof VectorType) {
         VectorType copy = (VectorType)other;
         return elementType.isSameType(copy.unwrap());
      }
      // Any other type is left to the base comparison.
      return super.isSameType(other);
   }


   /**
    * Simplifies the type.
    *
    * @return a DataType
    * @exception LocatedException if an error occurs
    */
   @Override
   public DataType reduce() throws LocatedException {
      return simplifyVector();
   }


   @Override
   public AbstractNode simplify() throws LocatedException {
      return simplifyVector();
   }


   @Override
   public AbstractNode copy() {
      return copyType();
   }


   @Override
   public Object clone() {
      return copyType();
   }

}
