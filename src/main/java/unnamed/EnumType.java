package unnamed;

import com.drarovan.base.io.CodeWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Enum type declaration.
 */
public final class EnumType extends Declaration {

   // Members.
   final DataType type;
   final String name;
   /**
    * The list is kept by reference and is read again on each write or copy.
    */
   private final List values;


   /**
    * Creates a new instance.
    *
    * @param name_ the enumeration type name
    * @param type_ the enumeration value type
    * @param values_ the enumeration values
    */
   EnumType(String name_, DataType type_, List values_) {
      name = name_;
      type = type_;
      values = values_;
   }


   /**
    * Visits this expression node.
    *
    * @param writer the output code writer
    */
   @Override
   void generate(LlvmWriter writer) {
   }


   /**
    * Writes code for this statement.
    *
    * @param writer the LLVM writer
    */
   @Override
   public void generateInit(LlvmWriter writer) {
   }


   /**
    * Returns the name of the declaration.
    *
    * @return the enumeration type name
    */
   @Override
   public String getName() {
      return name;
   }


   /**
    * Writes the statement to output.
    *
    * @param out an output stream
    * @exception IOException if an I/O error occurs while writing
    */
   @Override
   public void write(CodeWriter out) throws IOException {
      // The value type comes before the name, as in "enum T Name".
      out.println("enum "+type+" "+name);
      out.println("{");
      out.indent();
      for (EnumValue y: ((List<EnumValue>)values)) {
         y.write(out);
         // Every value is followed by a comma, the last one included.
         out.println(",");
      }
      out.unindent();
      out.println("}");
   }


   /**
    * Executes the node.
    */
   @Override
   protected void execute() throws LocatedException {
      // Only the value type is run here; the value expressions are not.
      type.run();
   }


   /**
    * Copies the enumeration declaration.
    *
    * @return a new EnumType
    */
   public EnumType copyEnum() {
      // Each value is deep copied, so the copy and this declaration share no value nodes.
      ArrayList list = new ArrayList(values.size());
      for (EnumValue y: ((List<EnumValue>)values))
         list.add(y.copyEnumValue());
      // The value type is copied as well, so that simplifying one declaration does not affect the
      // other.
      EnumType x = new EnumType(name, type.copyType(), list);
      x.setLocation(getLocation());
      return x;
   }


   /**
    * Returns a newly allocated copy of this object.
    *
    * @return a Declaration
    */
   @Override
   public Declaration copyDeclaration() {
      return copyEnum();
   }


   /**
    * Copies the declaration.
    *
    * @return a new AbstractNode
    */
   @Override
   public AbstractNode copy() {
      return copyEnum();
   }


   /**
    * Clones this object.
    *
    * @return an object cloned from this object
    */
   @Override
   public Object clone() {
      return copyEnum();
   }

}
