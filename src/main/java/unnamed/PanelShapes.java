package unnamed;

/**
 * The frames a toolbar panel draws its parts in: the display box rounded like a module panel's
 * frame, the toolbar row and the side bar square, as they run along the window's edges.
 */
public final class PanelShapes {
  private static final PanelShapes DEFAULT = new PanelShapes(FrameStyle.get(), FrameStyle.square(), FrameStyle.square());

  private final FrameStyle display;
  private final FrameStyle toolbar;
  private final FrameStyle sideBar;

  private PanelShapes(FrameStyle display, FrameStyle toolbar, FrameStyle sideBar) {
    this.display = display;
    this.toolbar = toolbar;
    this.sideBar = sideBar;
  }

  public static PanelShapes get() {
    return DEFAULT;
  }

  public FrameStyle getDisplay() {
    return display;
  }

  public FrameStyle getToolbar() {
    return toolbar;
  }

  public FrameStyle getSideBar() {
    return sideBar;
  }
}
