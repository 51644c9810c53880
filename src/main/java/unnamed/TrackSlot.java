package unnamed;

/**
 * A slot of a track list that shows one kind of content, and can be hidden.
 */
public class TrackSlot {
  private final SlotContent content;
  /** The state of the window that shows this area: it starts without a project file. */
  private final ProjectInfo windowState = new ProjectInfo(null, null);
  private boolean visible = true;

  public static TrackSlot create(SlotContent content) {
    return new TrackSlot(content);
  }

  protected TrackSlot(SlotContent content) {
    this.content = content;
  }

  public SlotContent getContent() {
    return content;
  }

  public ProjectInfo getWindowState() {
    return windowState;
  }

  public boolean isVisible() {
    return visible;
  }

  public void setVisible(boolean visible) {
    this.visible = visible;
  }

  /** The slot's content when it is a view factory of type for item, else null. */
  public SlotContent findFactory(Class type, TimelineItem item) {
    return type.isInstance(content) ? content : null;
  }

  /** Adds the slot's content to the list; a hidden slot adds nothing. */
  public void fillList(ItemListWidget list, TrackSelection selection) {
    if (visible) {
      content.fillList(list, selection);
    }
  }

  /** A list of the slot's content as the selection shows it; complete marks it finished at once. */
  public Widget buildView(TrackSelection selection, boolean complete) {
    final ItemListWidget list = ItemListWidget.createDefault();
    fillList(list, selection);
    if (complete) {
      list.completeInitialization();
    }
    return list;
  }
}
