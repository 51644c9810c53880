package unnamed;

import com.drarovan.base.io.CodeWriter;
import java.io.IOException;

/**
 * Empty statement.
 */
final class EmptyStmt extends BaseStatement {

   /**
    * Copies the statement.
    *
    * @return a new statement
    */
   public EmptyStmt copyEmpty() {
      EmptyStmt s = new EmptyStmt();
      s.setLocation(getLocation());
      return s;
   }


   /**
    * Writes the statement to output.
    *
    * @param out an output stream
    * @exception IOException if an I/O error occurs while writing
    */
   @Override
   public void write(CodeWriter out) throws IOException {
      // Written as a lone semicolon with a newline.
      out.println(";");
   }


   /**
    * Does nothing.
    */
   @Override
   protected void execute() {
   }


   /**
    * Visits this statement.
    *
    * @param writer the output code writer
    */
   @Override
   void emit(LlvmWriter writer) {}


   /**
    * Does nothing.
    *
    * @param writer the LLVM writer
    */
   @Override
   public void generate(LlvmWriter writer)
   {
   }


   /**
    * Tells whether this statement is constant.
    *
    * @return false
    */
   @Override
   public boolean isConstant() {
     // An empty statement never ends control flow, so code that follows it is still generated.
     return false;
   }


   /**
    * All copy forms give a fresh EmptyStmt that keeps the location.
    */
   @Override
   public BaseStatement copyStatement() {
      return copyEmpty();
   }


   @Override
   public AbstractNode copy() {
      return copyEmpty();
   }


   @Override
   public Object clone() {
      return copyEmpty();
   }

}
