/*
 * A HostedView subclass that adds no behaviour and only passes its ViewHost to the superclass.
 */
package unnamed;

public class EmptyDeviceView extends com.drarovan.ramona.core.HostedView {
  public EmptyDeviceView(ViewHost host) {
    super(host);
  }
}
