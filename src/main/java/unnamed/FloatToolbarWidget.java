package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import java.util.List;

/**
 * Singleton descriptor for the TransportToolbar widget; the constructor is private, so INSTANCE is
 * the only instance.
 */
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
  protected void addChildren(List $) {
    super.addChildren($);
    addChild(getDocumentWrapper(), $);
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

  private static Parameter3 documentWrapper = null;

  /**
   * Lazily builds the shared parameter on first call; the field is static and unsynchronized, so
   * the first caller's instance is kept.
   */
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

  @Override
  protected void setValue(AbstractTimelineBase $this$, int key, Group value) {
    setValue((TransportToolbar)$this$, key, value);
  }

  @Override
  protected void setValue(Component $this$, int key, Group value) {
    setValue((TransportToolbar)$this$, key, value);
  }

  @Override
  protected void setValue(Context2 $this$, int key, Group value) {
    setValue((TransportToolbar)$this$, key, value);
  }

  /**
   * Key 8921 matches the id given to the document wrapper parameter; unknown keys fall through to
   * the superclass.
   */
  protected void setValue(TransportToolbar $this$, int key, Group value) {
    assert Assertions2.isCodeGenEnabled($this$ != null);
    assert Assertions2.isCodeGenEnabled(key != 0);
    switch(key) {
      // The cast requires value to be a DocumentWrapper or null, otherwise ClassCastException.
      case 8921: $this$.documentWrapper = (DocumentWrapper)value; break;
      default: super.setValue($this$, key, value);
    }
  }

  @Override
  public Group getValue(AbstractTimelineBase $this$, int key) {
    return getValue((TransportToolbar)$this$, key);
  }

  @Override
  public Group getValue(Component $this$, int key) {
    return getValue((TransportToolbar)$this$, key);
  }

  @Override
  public Group getContextValue(Context2 $this$, int key) {
    return getValue((TransportToolbar)$this$, key);
  }

  /**
   * Keys 7598, 7605 and 7661 are read-only here: setValue handles only 8921, so writes to them go
   * to the superclass.
   */
  public Group getValue(TransportToolbar $this$, int key) {
    assert Assertions2.isCodeGenEnabled($this$ != null);
    assert Assertions2.isCodeGenEnabled(key != 0);
    switch(key) {
      case 7605: return $this$.getSecondChild();
      case 7661: return $this$.getThirdChild();
      case 7598: return $this$.getFirstChild();
      // Reading key 8921 returns getHost() while writing it sets the documentWrapper field.
      case 8921: return $this$.getHost();
      default: return super.getValue($this$, key);
    }
  }
}
