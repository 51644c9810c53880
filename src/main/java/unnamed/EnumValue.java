package unnamed;

import com.drarovan.base.io.CodeWriter;
import java.io.IOException;

/**
 * Enum value declaration.
 */
public final class EnumValue extends AbstractNode {

   // Members.
   private final String name;
   private final ExpressionNode value;


   /**
    * Creates a new instance.
    *
    * @param name_ the enum value name
    * @param value_ the value expression
    */
   EnumValue(String name_, ExpressionNode value_) {
      name = name_;
      value = value_;
   }


   /**
    * Copies the enum value.
    *
    * @return a new EnumValue
    */
   public EnumValue copyEnumValue() {
      // The name is shared (strings are immutable); the expression is duplicated.
      EnumValue y = new EnumValue(name, value.duplicate());
      y.setLocation(getLocation());
      return y;
   }


   /**
    * Executes the node.
    */
   @Override
   protected void execute() {
   }


   /**
    * Writes the expression to an output stream.
    *
    * @param out an output stream
    * @exception IOException if an I/O error occurs while writing to the stream
    */
   @Override
   public void write(CodeWriter out) throws IOException {
      // Written as "name = value" with no separator; EnumType adds the comma.
      out.print(name+" = ");
      value.write(out);
   }


   /**
    * Copies the enum value.
    *
    * @return a new AbstractNode
    */
   @Override
   public AbstractNode copy() {
      return copyEnumValue();
   }


   /**
    * Clones this object.
    *
    * @return an object cloned from this object
    */
   @Override
   public Object clone() {
      return copyEnumValue();
   }
}
