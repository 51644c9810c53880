/*
 * Hidden schema singleton for ParameterValue nodes, marked not_engine, with three fields: an
 * expression text, a shared panel item reference and an int attribute id. Each field is known by a
 * fixed number. Each field definition is built on first request and then kept in a static. The
 * ParameterValue-typed accessors switch on the field number and handle these three fields, passing
 * any other number to the superclass. The Group and Context2 overloads cast the element to
 * ParameterValue and forward to them.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

import java.util.List;

public class PanelExpressionSchema extends Device2 {

  public static final PanelExpressionSchema INSTANCE = new PanelExpressionSchema();

  /**
   * These field numbers are passed to the field definitions and matched in the accessor switches,
   * so both places must agree.
   */
  private static final int EXPRESSION = 6274;
  private static final int PANEL_ITEM = 6275;
  private static final int ATTRIBUTE_ID = 6316;

  /**
   * Each stays null until its getter is first called; from then on that getter returns the same
   * object.
   */
  private static StringParameter expressionDef = null;
  private static Parameter3 panelItemDef = null;
  private static IntSetting attributeIdDef = null;

  private PanelExpressionSchema() {
    super("panel_expression", 1728);
  }

  @Override
  public void configure() {
    // The base type is taken from the module of this schema's schema.
    setBaseType(getSchema().getModule().getBaseType());
  }

  @Override
  protected void collectProperties(List attrs) {
    super.collectProperties(attrs);

    // Fields are added in this order after the superclass's own.
    addAttribute(getExpressionAttribute(), attrs);
    addAttribute(getPanelItemAttribute(), attrs);
    addAttribute(getAttributeIdAttribute(), attrs);

    // The schema itself is flagged not_engine, as the panel item definition also is.
    setProperty("not_engine", Boolean.TRUE);
  }

  @Override
  public void reset() {
    super.reset();
  }

  @Override
  public Class getNodeClass() {
    return ParameterValue.class;
  }

  protected ParameterValue createNode() {
    return new ParameterValue();
  }

  @Override
  public boolean isVisible() {
    return false;
  }

  @Override
  public String getCategoryPath() {
    return "device/panel/expressions";
  }

  public StringParameter getExpressionAttribute() {
    if (expressionDef == null) {
      expressionDef = new StringParameter("expression",  EXPRESSION, INSTANCE, null, null,  0,  Integer.MAX_VALUE,  394);
    }

    assert  FloatCore.isCodeGenEnabled((expressionDef) != null);

    return expressionDef;
  }

  public Parameter3 getPanelItemAttribute() {
    if (panelItemDef == null) {
      // This definition carries its own not_engine flag as well as the schema's.
      panelItemDef =  new Parameter3("panel_item",  PANEL_ITEM,  INSTANCE, ItemType.TARGET,  StorageMode.SHARED,  "panel_item",  false,  264);
      panelItemDef.setProperty("not_engine",  Boolean.TRUE);
    }

    assert  FloatCore.isCodeGenEnabled((panelItemDef) != null);

    return panelItemDef;
  }

  public IntSetting getAttributeIdAttribute() {
    if (attributeIdDef == null) {
      // The last two arguments span the whole int range.
      attributeIdDef =  new IntSetting("attribute_id",  ATTRIBUTE_ID,  INSTANCE, null,  264,  Integer.MIN_VALUE,  Integer.MAX_VALUE);
    }

    assert  FloatCore.isCodeGenEnabled((attributeIdDef) != null);

    return attributeIdDef;
  }

  protected void setIntField( ParameterValue  elem, int  attrId,  int  value) {
    assert  FloatCore.isCodeGenEnabled((elem != null));
    assert  FloatCore.isCodeGenEnabled((attrId != 0));

    switch (attrId) {
      // The member is written directly here, but read back through getAttributeId.
      case  ATTRIBUTE_ID: elem.attributeId =  value; break;
      default:  super.setIntField(elem,  attrId,  value); break;
    }
  }

  public int  getIntField( ParameterValue  elem, int  attrId) {
    assert  FloatCore.isCodeGenEnabled((elem != null));
    assert  FloatCore.isCodeGenEnabled((attrId != 0));

    switch (attrId) {
      case  ATTRIBUTE_ID: return  elem.getAttributeId();
      // Field number 14 is also read, from getBaseIntValue. setIntField has no such case, so a
      // write to 14 goes to the superclass.
      case 14: return  elem.getBaseIntValue();
      default: return  super.getIntField(elem,  attrId);
    }
  }

  protected void setTextField( ParameterValue  elem, int  attrId,  String  value) {
    assert  FloatCore.isCodeGenEnabled((elem != null));
    assert  FloatCore.isCodeGenEnabled((attrId != 0));

    switch (attrId) {
      // setTextField writes the member directly. setText goes through setExpression, and
      // setDisplayText goes through setExpressionFromDisplay.
      case  EXPRESSION: elem.expression =  value; break;
      default:  super.setTextField(elem,  attrId,  value); break;
    }
  }

  public String  getTextField( ParameterValue  elem, int  attrId) {
    assert  FloatCore.isCodeGenEnabled((elem != null));
    assert  FloatCore.isCodeGenEnabled((attrId != 0));

    switch (attrId) {
      case  EXPRESSION: return  elem.getExpression();
      default: return  super.getTextField(elem,  attrId);
    }
  }

  public void setText( ParameterValue  elem,  int  attrId, String  value) {
    assert  FloatCore.isCodeGenEnabled((elem != null));
    assert  FloatCore.isCodeGenEnabled((attrId != 0));

    switch (attrId) {
      case  EXPRESSION: elem.setExpression(value); break;
      default: super.setText(elem, attrId, value); break;
    }
  }

  public void setDisplayText( ParameterValue elem,  int  attrId,  String  value) {
    assert  FloatCore.isCodeGenEnabled((elem != null));
    assert  FloatCore.isCodeGenEnabled((attrId !=  0));

    switch (attrId) {
      case  EXPRESSION: elem.setExpressionFromDisplay(value); break;
      default: super.setDisplayText(elem,  attrId,  value); break;
    }
  }

  public void setBinding(ParameterValue elem, int attrId, listener binding) {
    assert FloatCore.isCodeGenEnabled((elem != null));
    assert FloatCore.isCodeGenEnabled((attrId != 0));

    switch (attrId) {
      // Only the expression field is bound here; the other two fields go to the superclass.
      case EXPRESSION: elem.bindExpression(binding);
        break;
      default:
        super.setBinding(elem, attrId, binding);
        break;
    }
  }

  public void setBindingSource(ParameterValue elem, int attrId, listener source) {
    assert FloatCore.isCodeGenEnabled((elem != null));
    assert FloatCore.isCodeGenEnabled((attrId != 0));

    switch (attrId) {
      case EXPRESSION: elem.bindExpressionSource(source);
        break;
      default:
        super.setBindingSource(elem, attrId, source);
        break;
    }
  }

  protected void setItemReference( ParameterValue  elem,
    int  attrId,  Group  value) {
    assert  FloatCore.isCodeGenEnabled((elem != null));
    assert  FloatCore.isCodeGenEnabled((attrId != 0));

    switch (attrId) {
      // A value that is not a Target throws ClassCastException here.
      case  PANEL_ITEM: elem.panelItem = (Target) value; break;
      default: super.setItemReference(elem,  attrId,  value); break;
    }
  }

  public Group getItemReference( ParameterValue  elem, int  attrId) {
    assert  FloatCore.isCodeGenEnabled((elem != null));
    assert  FloatCore.isCodeGenEnabled((attrId != 0));

    switch (attrId) {
      case  PANEL_ITEM: return  elem.getPanelItem();
      default: return  super.getItemReference(elem,  attrId);
    }
  }

  @Override
  protected void setIntField( Group elem, int  field, int  value) {
    // Each untyped overload casts, so an element that is not a ParameterValue throws
    // ClassCastException.
    setIntField((ParameterValue)  elem,  field,  value);
  }

  @Override
  public int  getIntField( Group elem, int  field) {
    return  getIntField((ParameterValue)  elem,  field);
  }

  @Override
  protected void setItemReference( Context2 elem, int  field,  Group  value) {
    setItemReference((ParameterValue)  elem,  field,  value);
  }

  @Override
  public Group getItemReference( Context2 elem, int  field) {
    return  getItemReference((ParameterValue)  elem,  field);
  }

  @Override
  public void setBindingSource(Context2 elem, int id, listener source) {
    setBindingSource((ParameterValue)elem, id, source);
  }

  @Override
  public void setBinding(Context2 elem, int id, listener binding) {
    setBinding((ParameterValue)elem, id, binding);
  }

  @Override
  public void setDisplayText( Context2 elem, int  field, String  value) {
    setDisplayText((ParameterValue)  elem,  field,  value);
  }

  @Override
  public void setText(Context2 elem, int field, String value) {
    setText((ParameterValue) elem, field, value);
  }

  @Override
  protected void setTextField( Context2 elem, int  field, String  value) {
    setTextField((ParameterValue)  elem,  field,  value);
  }

  @Override
  public String  getTextField( Context2 elem, int  field) {
    return  getTextField((ParameterValue)  elem,  field);
  }

  @Override
  protected void setIntValue( Context2 elem, int  field, int value) {
    // Int values use the same path as int fields, so setIntValue and setIntField give the same
    // result.
    setIntField((ParameterValue) elem, field, value);
  }

  @Override
  public int getIntValue(Context2 elem, int  field) {
    return  getIntField((ParameterValue)  elem,  field);
  }

  @Override
  protected Group createSettings() {
    // Each call makes a new ParameterValue.
    return createNode();
  }

}
