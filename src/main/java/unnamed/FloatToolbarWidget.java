/*
 * Describes the transport toolbar type as a singleton cell-widget descriptor and routes keyed
 * property reads and writes to TransportToolbar. Its one declared parameter, document_wrapper with
 * id 8921, is created lazily and listed as a child in addChildren. Each setValue and getValue
 * overload casts the object to TransportToolbar and hands it to the typed version. The typed
 * version switches on the key and passes unknown keys to the superclass.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import java.util.List;

public class FloatToolbarWidget extends CellWidget {
  public static final FloatToolbarWidget INSTANCE = new FloatToolbarWidget();

  private FloatToolbarWidget() {
    super("float_toolbar_widget", 2741);

  }

  @Override
  public void onActivate() {
    this.setIcon(CellWidget.INSTANCE);
  }

  @Override
  protected void addChildren(List list) {
    super.addChildren(list);
    addChild(getDocumentWrapper(), list);
  }

  @Override
  public void createDefaults() {
    super.createDefaults();
  }

  @Override
  public Class getWidgetClass() {
    return TransportToolbar.class;
  }

  @Override
  public String getResourcePath() {
    return "core";
  }

  /**
   * One instance is shared by all users; it is built on the first call to getDocumentWrapper, not
   * at class load.
   */
  private static Parameter3 documentWrapper = null;

  public Parameter3 getDocumentWrapper() {
    if (documentWrapper == null) {
      documentWrapper = new Parameter3("document_wrapper", 8921, INSTANCE, ParameterGroup.DEFAULT, StorageMode.SHARED, "document_wrapper", false, 257);
    }
    assert Assertions2.isCodeGenEnabled(documentWrapper != null);
    return documentWrapper;
  }

  protected TransportToolbar createModel() {
    return new TransportToolbar();
  }

  @Override
  protected AbstractTimelineBase createTimelineModel() {
    return createModel();
  }

  @Override
  protected Group createDefaultModel() {
    return createModel();
  }

  /**
   * Casts to TransportToolbar, so any other object type throws ClassCastException.
   */
  @Override
  protected void setValue(AbstractTimelineBase object, int key, Group value) {
    setValue((TransportToolbar)object, key, value);
  }

  @Override
  protected void setValue(Component object, int key, Group value) {
    setValue((TransportToolbar)object, key, value);
  }

  @Override
  protected void setValue(Context2 object, int key, Group value) {
    setValue((TransportToolbar)object, key, value);
  }

  protected void setValue(TransportToolbar toolbar, int key, Group value) {
    assert Assertions2.isCodeGenEnabled(toolbar != null);
    // These assert checks run only when Java assertions are enabled.
    assert Assertions2.isCodeGenEnabled(key != 0);
    switch(key) {
      // 8921 is the id given to the document_wrapper parameter; the value is cast to
      // DocumentWrapper and stored straight in the toolbar's field.
      case 8921: toolbar.documentWrapper = (DocumentWrapper)value; break;
      default: super.setValue(toolbar, key, value);
    }
  }

  @Override
  public Group getValue(AbstractTimelineBase object, int key) {
    return getValue((TransportToolbar)object, key);
  }

  @Override
  public Group getValue(Component object, int key) {
    return getValue((TransportToolbar)object, key);
  }

  @Override
  public Group getContextValue(Context2 object, int key) {
    return getValue((TransportToolbar)object, key);
  }

  public Group getValue(TransportToolbar toolbar, int key) {
    assert Assertions2.isCodeGenEnabled(toolbar != null);
    assert Assertions2.isCodeGenEnabled(key != 0);
    switch(key) {
      case 7605: return toolbar.getSecondChild();
      case 7661: return toolbar.getThirdChild();
      case 7598: return toolbar.getFirstChild();
      // Reading key 8921 goes through getHost rather than reading the field written in setValue.
      case 8921: return toolbar.getHost();
      default: return super.getValue(toolbar, key);
    }
  }
}
