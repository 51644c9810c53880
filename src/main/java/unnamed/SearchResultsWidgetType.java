/*
 * Singleton type descriptor for SearchResultsWidget. It names the type, sets CellWidget as its
 * parent, adds the search-session parameter and routes property reads and writes by numeric id.
 * Every get and set overload casts its context to SearchResultsWidget and goes to
 * getSessionProperty or setSessionProperty, which handle the ids they know and pass the rest to
 * the superclass.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

import java.util.List;

public class SearchResultsWidgetType extends CellWidget {
  private SearchResultsWidgetType() {
    // The singleton uses this id and type number; the protected constructor lets subclasses give
    // their own.
    super("search_results_widget", 3236);
  }

  protected SearchResultsWidgetType(String id, int mj_typeId) {
    super(id, mj_typeId);
  }

  public static final SearchResultsWidgetType INSTANCE = new SearchResultsWidgetType();

  @Override
  public void initParents() {
    setParent(CellWidget.INSTANCE);
  }

  @Override
  protected void collectParameters(List allParameters) {
    super.collectParameters(allParameters);
    // The search-session descriptor is added after the inherited parameters.
    addParameter(getSearchSession(), allParameters);
  }

  @Override
  public void validate() {
    super.validate();
  }

  @Override
  public Class<? extends Context2> getContextClass() {
    return SearchResultsWidget.class;
  }

  @Override
  public boolean isConcrete() {
    return true;
  }

  @Override
  public String getCategory() {
    return "library";
  }

  /* PROPERTIES */

  /** Descriptor of the search session property **/
  private static Parameter3 searchSession = null;

  public Parameter3 getSearchSession() {
    // The descriptor is built on the first call and shared afterwards. Its id 9395 is the one the
    // get and set switches below map to the session.
    if (searchSession == null) {
      searchSession = new BasicParameter("search_session", 9395, INSTANCE,
          "float_library.search_session", "search_session", false, 264);
    }
    assert Asserts.check((searchSession != null));
    return searchSession;
  }

  /**
   * Id 9395 writes the session field directly, so setSession's non-null assertion is not applied.
   * Any other id goes to the superclass.
   */
  protected void setSessionProperty(SearchResultsWidget context, int propertyId,
      Group value) {

    assert Asserts.check((context != null));
    assert Asserts.check((propertyId != 0));
    switch (propertyId) {
      case 9395:
        context.session = (ContentRef) value;
        break;
      default:
        super.setProperty(context, propertyId, value);
        break;
    }
  }

  /**
   * Ids 7605, 7598 and 7661 return the appearance, layout and input groups, and 9395 returns the
   * session cast to Group. Other ids go to the superclass.
   */
  public Group getSessionProperty(SearchResultsWidget context, int propertyId) {

    assert Asserts.check((context != null));
    assert Asserts.check((propertyId != 0));
    switch (propertyId) {
      case 7605:
        return context.getAppearanceProperties();
      case 7598:
        return context.getLayoutProperties();
      case 7661:
        return context.getInputProperties();
      case 9395:
        return (Group) context.getSession();
      default:
        return super.getProperty(context, propertyId);
    }
  }

  /* DEFAULT CALLBACKS */

  @Override
  public Group getProperty(EditorBounds context, int propertyId) {
    // Every overload below casts its context to SearchResultsWidget, so any other context type
    // throws ClassCastException.
    return getSessionProperty((SearchResultsWidget)
        context,
        propertyId);
  }

  @Override
  protected void setProperty(EditorBounds context, int propertyId, Group value) {
    setSessionProperty((SearchResultsWidget)
        context,
        propertyId, value);
  }

  @Override
  public Group getProperty(Component context, int propertyId) {
    return getSessionProperty((SearchResultsWidget)
        context,
        propertyId);
  }

  @Override
  protected void setProperty(Component context, int propertyId, Group value) {
    setSessionProperty((SearchResultsWidget)
        context,
        propertyId, value);
  }

  @Override
  protected void setProperty(Context2 context, int propertyId, Group value) {
    setSessionProperty((SearchResultsWidget) context, propertyId,
        value);
  }

  @Override
  public Group getContextProperty(Context2 context, int propertyId) {
    return getSessionProperty((SearchResultsWidget) context, propertyId);
  }
}
