/*
 * A chain list whose collectItems hands the source's root, pending state and count to
 * DeviceChainCollector.collect and returns that list.
 */
package unnamed;

import java.util.List;

class DeviceChainList extends ChainListBase {

  final WidgetSource source;
  final WidgetHost host;

  DeviceChainList(WidgetHost host, WidgetSource source) {
    super();
    this.host = host;
    this.source = source;
  }

  @Override
  protected List collectItems() {
    return DeviceChainCollector.collect(this.source.getRoot(), this.source.getPendingState(), this.source.getCount());
  }

}
