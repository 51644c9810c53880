package unnamed;

/**
 * One end of a send: the port it belongs to and the port its signal leaves through.
 */
public interface SendEndpoint
{
   Port getPort();

   PortRef getOutputPort();
}
