package unnamed;

/**
 * The view context of a sends panel opened on one send: the send device it shows.
 */
public interface SendViewContext
{
  AbstractSendDevice getTarget();
}
