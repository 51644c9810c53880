/*
 * Listener bound to one clip renderer: each update event makes the renderer refresh its selection
 * and then repaint, in that order.
 */
package unnamed;

class UpdateEventHandler implements EventListener {
  final TimelineClipRenderer target;
  UpdateEventHandler(TimelineClipRenderer target) {
    this.target = target;
  }

  public void handle(UpdateEvent eventData) {
    this.target.refreshSelection();
    this.target.repaint();
  }
  @Override
  public void eventOccurred(Object event) { this.handle((UpdateEvent) event); }
}
