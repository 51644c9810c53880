package unnamed;

import java.util.List;

/**
 * The remote controls pages of a device context, as one page object that a remote controls panel
 * shows and drops pages into: the pages by index, and a new page added at the end.
 */
public class RemoteControlsPageList extends RemoteControlsPage {
  private final DeviceContext context;

  public RemoteControlsPageList(final DeviceContext context) {
    super(null, null);
    this.context = context;
  }

  public DeviceContext getContext() {
    return context;
  }

  private List pages() {
    return context.getPages();
  }

  public int size() {
    return pages().size();
  }

  public RemoteControlsPage get(final int index) {
    return (RemoteControlsPage) pages().get(index);
  }

  public int indexOf(final Object page) {
    return pages().indexOf(page);
  }

  /** Adds a new, empty page after the last one. */
  public void addNewPage() {
    pages().add(new RemoteControlsPage(getOwner(), getBank()));
  }
}
