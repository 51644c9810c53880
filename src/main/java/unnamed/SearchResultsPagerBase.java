/*
 * Abstract base for the pager that stores its ContentRef and answers the type and view queries of
 * its interfaces. Every get...Type method returns the SearchResultsPagerType singleton through
 * getPagerType. Every as... method returns getPager, which casts this object to SearchResultsPager
 * and passes it through the type's asInstance, so these calls need the object to be a
 * SearchResultsPager.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.InvariantFailedException;

public abstract class SearchResultsPagerBase extends LibraryPanel implements SearchResultsPagerView {
  protected ContentRef session;

  protected SearchResultsPagerBase() {
    // Nothing to do
  }

  /**
   * Attach this pager to its ContentRef. This should usually only be
   * called once.
   * 
   * @param session the ContentRef this pager is attached to.
   *
   */
  protected final void setSession(ContentRef session) {

    // With assertions enabled a null session fails here; otherwise the value is stored as given.
    assert Asserts.check((session != null));
    this.session = session;

  }

  public SearchResultsPager getPager() {
    // The inner cast throws ClassCastException for any subclass other than SearchResultsPager.
    return (SearchResultsPager) SearchResultsPagerType.INSTANCE.asInstance((Context2) (SearchResultsPager) this);
  }

  public SearchResultsPagerType getPagerType() {
    return SearchResultsPagerType.INSTANCE;
  }

  /**
   * Get the ContentRef which this pager belongs to
   * 
   * @return the ContentRef which this pager belongs to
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
  public LibraryPanelType getPanelType() {
    return getPagerType();
  }

  @Override
  public LibraryPanel asPanel() {
    return getPager();
  }

  @Override
  public Device2 getDeviceType() {
    return getPagerType();
  }

  @Override
  public Context2 asContext() {
    return getPager();
  }

  @Override
  public CellWidget getCellWidgetType() {
    return getPagerType();
  }

  /**
   * The return type is narrowed to SearchResultsPager.
   */
  @Override
  public SearchResultsPager asTimelineBase() {
    return getPager();
  }

  @Override
  public PeerBounds getPeerBoundsType() {
    return getPagerType();
  }

  @Override
  public EditorBounds asEditorBounds() {
    return getPager();
  }

  @Override
  public PeerInput getPeerInputType() {
    return getPagerType();
  }

  @Override
  public Component asComponent() {
    return getPager();
  }

  @Override
  public PeerTiming getPeerTimingType() {
    return getPagerType();
  }

  @Override
  public EditorDelegate asEditorDelegate() {
    return getPager();
  }

  @Override
  public Group asGroup() {
    return getPager();
  }

  @Override
  public Clip2 getClipType() {
    return getPagerType();
  }

  /**
   * No new object is built here; clone returns the same result as getPager.
   */
  @Override
  public Object clone() {
    return getPager();
  }

}
