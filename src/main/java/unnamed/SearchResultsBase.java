package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.InvariantFailedException;

/**
 * Forwards each view and type accessor to getWidget and getWidgetType, which subclasses supply.
 */
public abstract class SearchResultsBase extends AbstractTimelineBase
    implements SearchResultsView {
  protected ContentRef session;

  protected SearchResultsBase() {
    // Nothing to do
  }

  /**
   * Attach this widget to its ContentRef. This should usually only be
   * called once.
   * 
   * @param session the ContentRef this widget is attached to.
   *
   */
  protected final void setSession(ContentRef session) {

    // Null sessions are rejected only when assertions are enabled.
    assert Asserts.check((session != null));
    this.session = session;

  }

  public abstract SearchResultsWidget getWidget();

  /**
   * This base has no widget type of its own; every type accessor below throws unless this is
   * overridden.
   */
  public SearchResultsWidgetType getWidgetType() {
    throw new IllegalStateException();
  }

  /**
   * Get the ContentRef which this widget belongs to
   * 
   * @return the ContentRef which this widget belongs to
   * 
   */
  public ContentRef getSession() {
    return session;
  }

  @Override
  public void checkInvariants() throws InvariantFailedException {
    super.checkInvariants();
  }

  @Override
  public CellWidget getCellWidgetType() {
    return getWidgetType();
  }

  @Override
  public AbstractTimelineBase asTimelineBase() {
    return getWidget();
  }

  @Override
  public Device2 getDeviceType() {
    return getWidgetType();
  }

  @Override
  public Context2 asContext() {
    return getWidget();
  }

  @Override
  public PeerBounds getPeerBoundsType() {
    return getWidgetType();
  }

  @Override
  public EditorBounds asEditorBounds() {
    return getWidget();
  }

  @Override
  public PeerInput getPeerInputType() {
    return getWidgetType();
  }

  @Override
  public Component asComponent() {
    return getWidget();
  }

  @Override
  public PeerTiming getPeerTimingType() {
    return getWidgetType();
  }

  @Override
  public EditorDelegate asEditorDelegate() {
    return getWidget();
  }

  @Override
  public Group asGroup() {
    return getWidget();
  }

  @Override
  public Clip2 getClipType() {
    return getWidgetType();
  }

  /**
   * clone returns the widget itself rather than a copy.
   */
  @Override
  public Object clone() {
    return getWidget();
  }

}
