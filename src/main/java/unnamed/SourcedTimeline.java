/*
 * Supplies getSource by calling createSource each time, caching nothing.
 */
package unnamed;

public interface SourcedTimeline extends ListenerMarker3 {

  TimelineSource createSource();

  @Override
  default BaseSource getSource() {
    return createSource();
  }
}
