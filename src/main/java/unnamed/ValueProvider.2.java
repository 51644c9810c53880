package unnamed;

/**
 * Output acts as both parameter and port through the defaults.
 */
public interface ValueProvider extends Outputs {
   Output getOutput();

   @Override
   default Parameter4 getParameter() {
      return this.getOutput();
   }

   @Override
   default Port getPort() {
      return this.getOutput();
   }
}
