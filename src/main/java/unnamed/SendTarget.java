/*
 * Endpoint whose output port defaults to the object getPort returns.
 */
package unnamed;

public interface SendTarget extends SendEndpoint {
   @Override
   Port getPort();

   @Override
   default PortRef getOutputPort() {
      return this.getPort();
   }
}
