/*
 * Declares a named macro with string parameter names and a body statement. Taking a scope first
 * runs the base declaration's scope setup, then registers the macro by name in that scope's table.
 * Code generation and execution do nothing, and writing reproduces the macro as source.
 */
package unnamed;

import com.drarovan.base.io.CodeWriter;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

public final class MacroDeclaration extends Declaration {
   private final String name;
   private final List params;
   private final BaseStatement body;
   MacroDeclaration(String name, List params, BaseStatement body) {
      this.name = name;
      this.params = params;
      this.body = body;
   }
   public void setScope(CodeScope scope) throws DuplicateTypeException, DuplicateDeclarationException {
      super.setScope(scope);
      scope.getTable().declareMacro(this.getName(), this);
   }
   public void generate(LlvmWriter llvm) {
   }
   void generateInit(LlvmWriter llvm) {
   }
   public String getName() {
      return this.name;
   }
   public Declaration copyDeclaration() {
      // Hands back this same object, so copies of a tree share the declaration.
      return this;
   }
   public void execute() {
   }
   public void write(CodeWriter writer) throws IOException {
      // A macro m with parameters x and y is written as macro m(x, y) on one line, followed by its
      // body.
      writer.write("macro " + this.name + "(");
      boolean first = true;
      Iterator iterator = this.params.iterator();
      while(iterator.hasNext()) {
         String param = (String)iterator.next();
         if(first) {
            first = false;
         } else {
            writer.write(", ");
         }
         writer.write(param);
      }
      writer.writeLine(")");
      this.body.write(writer);
   }
   public AbstractNode copyNode() {
      return this.copyDeclaration();
   }
   public Object clone() {
      return this.copyDeclaration();
   }
}
