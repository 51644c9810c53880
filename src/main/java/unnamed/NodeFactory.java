package unnamed;

import com.drarovan.base.io.CodeWriter;
import java.io.IOException;

/**
 * Implicit floating type of literals written without a type, such as 1.5 or PI. It takes the type
 * of the other operand and is emitted as double.
 */
final class NodeFactory extends FloatingType {

   private static final NodeFactory INSTANCE = new NodeFactory();

   public static NodeFactory getDoubleType() {
      return INSTANCE;
   }

   public static NodeFactory doubleType() {
      return INSTANCE;
   }

   public static NodeFactory defaultType() {
      return INSTANCE;
   }

   @Override
   public int getBitWidth() {
      return 64;
   }

   @Override
   public String getDescription() {
      return "double";
   }

   @Override
   public void write(CodeWriter out) throws IOException {
      out.print("any_float");
   }
}
