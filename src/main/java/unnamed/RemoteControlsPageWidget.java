package unnamed;

/**
 * The widget that shows one remote controls page.
 */
public class RemoteControlsPageWidget extends Component {
  private final RemoteControlsPage page;

  protected RemoteControlsPageWidget(RemoteControlsPage page) {
    this.page = page;
  }

  public static RemoteControlsPageWidget create(RemoteControlsPage page) {
    return new RemoteControlsPageWidget(page);
  }

  public RemoteControlsPage getPage() {
    return page;
  }
}
