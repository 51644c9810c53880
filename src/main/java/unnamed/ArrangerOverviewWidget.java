/*
 * Describes the arranger overview widget type to the surrounding type system. It sits under
 * CellWidget as its parent type, names ArrangerOverviewState as the class of its instances, and
 * adds a lazily built track group parameter to the inherited field list. It reads and writes
 * fields of a state object by numeric field id. Each overload that takes a more general object
 * type casts it to ArrangerOverviewState and forwards to the typed getField or setField, so all
 * field access runs through those two switches; ids not handled there go to the superclass.
 */
package unnamed;

import java.util.List;

public class ArrangerOverviewWidget extends CellWidget {
  /**
   * Created when the class loads, through the private constructor, which fixes the symbolic id and
   * the editor type.
   */
  public static final ArrangerOverviewWidget INSTANCE = new ArrangerOverviewWidget();
  /** The same singleton under the name its readers use. */
  public static final ArrangerOverviewWidget INSTANCE44 = INSTANCE;

  private ArrangerOverviewWidget() {
    this("arranger_overview_section_widget", 2891);
  }

  /**
   * Protected so that subclasses can register under their own symbolic id and editor type.
   */
  protected ArrangerOverviewWidget(String symbolicId, int editorType) {
    super(symbolicId, editorType);
  }

  @Override
  public void initializeSuperType() {
    setSuperType(CellWidget.INSTANCE);
  }

  @Override
  protected void collectFields(List fields) {
    super.collectFields(fields);
    // Appends the track group parameter after the inherited fields, so it always follows them in
    // the list.
    addField(getTrackGroup(), fields);
  }

  @Override
  public void initialize() {
    super.initialize();
  }

  @Override
  public Class getInstanceClass() {
    return ArrangerOverviewState.class;
  }

  @Override
  public boolean isStored() {
    return true;
  }

  @Override
  public String getCategoryPath() {
    return "core/arranger";
  }

  /**
   * Builds the parameter on the first call and keeps it in a static field, so every caller gets
   * the same object. Its id 9078 is the one the field switches match for the track group.
   */
  public Parameter3 getTrackGroup() {
    if (trackGroup == null)
      trackGroup =
          new BasicParameter(
              "track_group",
              9078,
              INSTANCE,
              "float_core.track_group",
              "track_group",
              false,
              257);
    assert AssertionHelper.check(trackGroup != null);
    return trackGroup;
  }

  /**
   * Only the track group id is written here. The value is cast to TrackGroupRef, so a Group of any
   * other kind throws ClassCastException. Every other id goes to the superclass.
   */
  protected void setField(ArrangerOverviewState object, int field, com.drarovan.ramona.core.Group value) {
    assert AssertionHelper.check(object != null);
    assert AssertionHelper.check(field != 0);
    switch (field) {
      case 9078:
        object.trackGroup = (com.drarovan.flt.document.core.iface.TrackGroupRef) value;
        break;
      default:
        super.setField(object, field, value);
    }
  }

  /**
   * Reads the scroll position, zoom, selection or track group of the state by id; any other id
   * falls through to the superclass.
   */
  public com.drarovan.ramona.core.Group getField(ArrangerOverviewState object, int field) {
    assert AssertionHelper.check(object != null);
    assert AssertionHelper.check(field != 0);
    switch (field) {
      case 7598:
        return object.getScrollPosition();
      case 7605:
        return object.getZoom();
      case 7661:
        return object.getSelection();
      case 9078:
        return (com.drarovan.ramona.core.Group) object.getTrackGroup();
      default:
        return super.getField(object, field);
    }
  }

  /**
   * These overloads cast the incoming object to ArrangerOverviewState, so passing any other object
   * type throws ClassCastException.
   */
  @Override
  public com.drarovan.ramona.core.Group getField(EditorBounds object, int field) {
    return getField((ArrangerOverviewState) object, field);
  }

  @Override
  protected void setField(EditorBounds object, int field, com.drarovan.ramona.core.Group value) {
    setField((ArrangerOverviewState) object, field, value);
  }

  @Override
  public com.drarovan.ramona.core.Group getField(Component object, int field) {
    return getField((ArrangerOverviewState) object, field);
  }

  @Override
  protected void setField(Component object, int field, com.drarovan.ramona.core.Group value) {
    setField((ArrangerOverviewState) object, field, value);
  }

  @Override
  protected void setField(com.drarovan.ramona.core.Context object, int field, com.drarovan.ramona.core.Group value) {
    setField((ArrangerOverviewState) object, field, value);
  }

  /**
   * Context reads use the same switch as ordinary field reads.
   */
  @Override
  public com.drarovan.ramona.core.Group getContextField(com.drarovan.ramona.core.Context object, int field) {
    return getField((ArrangerOverviewState) object, field);
  }

  private static Parameter3 trackGroup = null;
}
