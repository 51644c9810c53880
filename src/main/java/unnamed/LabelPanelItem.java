/*
 * A singleton descriptor for a label panel item whose model is LabelModel. It lazily builds three
 * shared settings (text, color and font), adds them after the base settings, and maps each numeric
 * property id to the matching LabelModel field, getter, setter or listener binding. Ids it does
 * not handle fall through to the base class, so its own cases win. Each overload taking an
 * ItemModel, Target or Context2 casts to LabelModel and calls the typed method, so any other model
 * type throws ClassCastException. A non-null model and a non-zero id are checked only when
 * assertions are enabled.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.ObjectValue;

import java.util.List;

public class LabelPanelItem extends PanelItemBase
{

    @Override
    public void initialize()
    {
        // Fills the inherited ITEMS list through populate, so the base settings come first and the
        // label settings follow.
        populate(ITEMS);
    }

    @Override
    protected void populate(List target)
    {
        super.populate(target);
		// Calling each getter here also creates its parameter on first use; they are appended in
		// the order text, color, font.
		addSetting( getTextItem(),        target);
		addSetting( getColorItem(),        target);
		addSetting( getFontItem(),        target);
		// The item itself gets the not_engine flag, as the color and font parameters do.
		setProperty( "not_engine", Boolean.TRUE);
    }

    @Override
    public void reset()
    {
        super.reset();
    }

    @Override
    public Class getModelClass()
    {
        // getModelClass and createModel both name LabelModel, which every casting overload below
        // relies on.
        return LabelModel.class;
    }

    protected LabelModel createModel()
    {
        return new LabelModel();
    }

    @Override
    public boolean isStandalone()
    {
        return true;
    }

    public LabelModel newItem()
    {
        // Uses the static LabelModel.create, while createModel calls the LabelModel constructor
        // directly.
        return LabelModel.create();
    }

    @Override
    public String getPathPrefix()
    {
		return "device/panel/items";
    }

    public StringParameter getTextItem()
    {
        // Built on the first call and cached in a static field; its id 6219 is the id the string
        // read, write and bind methods map to the model's text.
        if(textItem == null)
			textItem = new StringParameter( "text", 6219, INSTANCE, "abc", null, 0, 0x7fffffff, 394);
        // With assertions on, confirms the lazy creation left a non-null parameter before it is
        // returned; the color and font getters follow the same pattern.
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(textItem != null))
            throw new AssertionError();
        else
            return textItem;
    }

    public EnumParameter getColorItem()
    {
        if(colorItem == null)
		{
			// Id 6520 is the colorValue case in the object methods; the value passed is the
			// DisplayColorType entry looked up by id 6.
			colorItem = new EnumParameter( "color", 6520, INSTANCE, DisplayColorType.INSTANCE, DisplayColorType.INSTANCE.getValueById(6), 394);
			// Flagged not_engine like the item itself.
			colorItem.setProperty( "not_engine", Boolean.TRUE);
		}
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(colorItem != null))
            throw new AssertionError();
        else
            return colorItem;
    }

    public EnumParameter getFontItem()
    {
        if(fontItem == null)
		{
			// Id 7188 is the fontValue case in the object methods; the value passed is the
			// FontType entry looked up by id 0.
			fontItem = new EnumParameter( "font", 7188, INSTANCE, FontType.INSTANCE, FontType.INSTANCE.getValueById(0), 394);
			fontItem.setProperty( "not_engine", Boolean.TRUE);
			// Only the font setting also carries recreate_widget.
			fontItem.setProperty( "recreate_widget", Boolean.TRUE);
		}
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(fontItem != null))
            throw new AssertionError();
        else
            return fontItem;
    }

    protected void applyTextValue(LabelModel model, int id, String value)
    {
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(model != null))
            throw new AssertionError();
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(id != 0))
        throw new AssertionError();
        // Only text (6219) is handled here, by assigning the field directly instead of calling
        // setText as writeStringValue does; subtext, hint and other ids go to the base class.
        switch(id)
        {
        case 6219: 
            model.text = value;
            return;
        }
        super.applyTextValue(model, id, value);
    }

    public String readStringValue(LabelModel model, int id)
    {
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(model != null))
            throw new AssertionError();
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(id != 0))
        throw new AssertionError();
        int i = id;
        
		// Three string ids are read here: 6219 text, 6867 subtext and 10543 hint. For example, id
		// 6867 returns getSubtext, while id 6520 is passed to the base class.
		switch (i)
		{
			case 6219 :
                  return model.getText();
			
			case 6867 :
                  return model.getSubtext();
			
			case 10543 :
                  return model.getHint();
			
			  default : return super.readStringValue(model, id);
        }
    }

    public void writeStringValue(LabelModel model, int id, String value)
    {
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(model != null))
            throw new AssertionError();
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(id != 0))
        throw new AssertionError();
         
		// Writes through the model setters for the same three ids readStringValue reads.
		switch (id)
		{
			case 6219 :
		          model.setText(value);
		          break;
			
			case 6867 :
		          model.setSubtext(value);
		          break;
			
			case 10543 :
		          model.setHint(value);
		          break;
			
			default : super.writeStringValue(model, id, value);
		}
    }

    public void writeAltString(LabelModel model, int id, String value)
    {
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(model != null))
            throw new AssertionError();
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(id != 0))
        throw new AssertionError();
         
		 // Only text has an alternate setter, so subtext and hint ids go to the base class here.
		 switch (id)
		{
			case 6219 :
		          model.setTextAlt(value);
		          return;
			  default : super.writeAltString(model, id, value);
		}
    }

    public void bindEvent(LabelModel model, int id, EventListener listener)
    {
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(model != null))
            throw new AssertionError();
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(id != 0))
        throw new AssertionError();
         
		 // Attaches the listener to the string property for the same three ids readStringValue
		 // reads.
		 switch (id)
		{
			case 6219 :
		          model.bindTextEvent(listener);
		          break;
			
			case 6867 :
		          model.bindSubtextEvent(listener);
		          break;
			
			case 10543 :
		          model.bindHintEvent(listener);
		          break;
			
			default : super.bindEvent(model, id, listener);
		}
    }

    public void bindSecondaryEvent(LabelModel model, int id, EventListener listener)
    {
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(model != null))
            throw new AssertionError();
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(id != 0))
        throw new AssertionError();
         
		 // Same ids as bindEvent, but attached through the model's secondary bind methods.
		 switch (id)
		{
			case 6219 :
		          model.bindTextSecondaryEvent(listener);
		          break;
			
			case 6867 :
		          model.bindSubtextSecondaryEvent(listener);
		          break;
			
			case 10543 :
		          model.bindHintSecondaryEvent(listener);
		          break;
			
			default : super.bindSecondaryEvent(model, id, listener);
		}
    }

    protected void applyObjectValue(LabelModel model, int id, ObjectValue value)
    {
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(model != null))
            throw new AssertionError();
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(id != 0))
        throw new AssertionError();
        // Assigns fields directly for four object ids: 6400, 6401, 6520 color and 7188 font. Each
        // value is cast to its field's type, so a mismatched value throws ClassCastException. Id
        // 10546 is not handled here and goes to the base class.
        switch(id)
        {
        case 6400: 
            model.firstValue = (FirstValue)value;
            return;

        case 6401:
            model.secondValue = (SecondValue)value;
            return;

        case 6520: 
            model.colorValue = (ColorValue)value;
            return;

        case 7188: 
            model.fontValue = (FontValue)value;
            return;
        }
        super.applyObjectValue(model, id, value);
    }

    public ObjectValue readObjectValue(LabelModel model, int id)
    {
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(model != null))
            throw new AssertionError();
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(id != 0))
        throw new AssertionError();
         
		 // Reads five object ids; 10546 is handled only by this read and by writeObjectValue.
		 switch (id)
		{
			case 6400 :
		          return model.getFirstValue();
			
			case 6401 :
		          return model.getSecondValue();
			
			case 6520 :
		          return model.getColorValue();
			
			case 7188 :
		          return model.getFontValue();
			
			case 10546 :
		          return model.getExtraValue();
			
			default : return super.readObjectValue(model, id);
		}
    }

    public void writeObjectValue(LabelModel model, int id, ObjectValue value)
    {
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(model != null))
            throw new AssertionError();
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(id != 0))
        throw new AssertionError();
         
		 // Writes through setters for the same five ids readObjectValue reads, casting each value
		 // to the setter's parameter type.
		 switch (id)
		{
			case 6400 :
		          model.setFirstValue((FirstValue)value);
		          break;
			
			case 6401 :
		          model.setSecondValue((SecondValue)value);
		          break;
			
			case 6520 :
		          model.setColorValue((ColorValue)value);
		          break;
			
			case 7188 :
		          model.setFontValue((FontValue)value);
		          break;
			
			case 10546 :
		          model.setExtraValue((ExtraValue)value);
		          break;
			
			default : super.writeObjectValue(model, id, value);
		}
    }

    public void writeAltObjectValue(LabelModel model, int id, ObjectValue value)
    {
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(model != null))
            throw new AssertionError();
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(id != 0))
        throw new AssertionError();
         
		 // There is no alternate setter for 10546, so that id goes to the base class along with
		 // any unknown id.
		 switch (id)
		{
			case 6400 :
		          model.setFirstValueAlt((FirstValue)value);
		          break;
			
			case 6401 :
		          model.setSecondValueAlt((SecondValue)value);
		          break;
			
			case 6520 :
		          model.setColorValueAlt((ColorValue)value);
		          break;
			
			case 7188 :
		          model.setFontValueAlt((FontValue)value);
		          break;
			
			default : super.writeAltObjectValue(model, id, value);
		}
    }

    public void bindObjectEvent(LabelModel model, int id, EventListener listener)
    {
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(model != null))
            throw new AssertionError();
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(id != 0))
        throw new AssertionError();
         
		 // Binds object listeners for four ids; 10546 falls through to the base class.
		 switch (id)
		{
			case 6400 :
		          model.bindFirstValueObjectEvent(listener);
		          break;
			
			case 6401 :
		          model.bindSecondValueObjectEvent(listener);
		          break;
			
			case 6520 :
		          model.bindColorObjectEvent(listener);
		          break;
			
			case 7188 :
		          model.bindFontObjectEvent(listener);
		          break;
			
			default : super.bindObjectEvent(model, id, listener);
		}
    }

    public void bindThirdEvent(LabelModel model, int id, EventListener listener)
    {
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(model != null))
            throw new AssertionError();
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(id != 0))
        throw new AssertionError();
         
		 // The same four ids as bindObjectEvent, bound through the model's third set of bind
		 // methods.
		 switch (id)
		{
			case 6400 :
		          model.bindFirstValueThirdEvent(listener);
		          break;
			
			case 6401 :
		          model.bindSecondValueThirdEvent(listener);
		          break;
			
			case 6520 :
		          model.bindColorThirdEvent(listener);
		          break;
			
			case 7188 :
		          model.bindFontThirdEvent(listener);
		          break;
			
			default : super.bindThirdEvent(model, id, listener);
		}
    }

    @Override
    public void bindThirdEvent(ItemModel target, int id, EventListener listener)
    {
        // This overload and the ItemModel ones after it narrow to LabelModel and call the typed
        // method, so each operation keeps one switch whatever type the caller holds.
        bindThirdEvent((LabelModel)target, id, listener);
    }

    @Override
    public void bindObjectEvent(ItemModel target, int id, EventListener listener)
    {
        bindObjectEvent((LabelModel)target, id, listener);
    }

    @Override
    public void writeAltObjectValue(ItemModel target, int id, ObjectValue value)
    {
        writeAltObjectValue((LabelModel)target, id, value);
    }

    @Override
    public void writeObjectValue(ItemModel target, int id, ObjectValue value)
    {
        writeObjectValue((LabelModel)target, id, value);
    }

    @Override
    public ObjectValue readObjectValue(ItemModel target, int id)
    {
        return readObjectValue((LabelModel)target, id);
    }

    @Override
    protected void applyObjectValue(ItemModel target, int id, ObjectValue value)
    {
        applyObjectValue((LabelModel)target, id, value);
    }

    @Override
    public ItemModel newBaseItem()
    {
        // newBaseItem and newGroupItem both return newItem, while createBaseModel and
        // createGroupModel both use createModel.
        return newItem();
    }

    @Override
    protected ItemModel createBaseModel()
    {
        return createModel();
    }

    /**
     * The Target overloads use the same cast-and-delegate pattern as the ItemModel ones.
     */
    @Override
    public void bindThirdEvent(Target target, int id, EventListener listener)
    {
        bindThirdEvent((LabelModel)target, id, listener);
    }

    @Override
    public void bindObjectEvent(Target target, int id, EventListener listener)
    {
        bindObjectEvent((LabelModel)target, id, listener);
    }

    @Override
    public void writeAltObjectValue(Target target, int id, ObjectValue value)
    {
        writeAltObjectValue((LabelModel)target, id, value);
    }

    @Override
    public void writeObjectValue(Target target, int id, ObjectValue value)
    {
        writeObjectValue((LabelModel)target, id, value);
    }

    @Override
    public ObjectValue readObjectValue(Target target, int id)
    {
        return readObjectValue((LabelModel)target, id);
    }

    @Override
    protected void applyObjectValue(Target target, int id, ObjectValue value)
    {
        applyObjectValue((LabelModel)target, id, value);
    }

    @Override
    public void bindSecondaryEvent(Target target, int id, EventListener listener)
    {
        bindSecondaryEvent((LabelModel)target, id, listener);
    }

    @Override
    public void bindEvent(Target target, int id, EventListener listener)
    {
        bindEvent((LabelModel)target, id, listener);
    }

    @Override
    public void writeAltString(Target target, int id, String value)
    {
        writeAltString((LabelModel)target, id, value);
    }

    @Override
    public void writeStringValue(Target target, int id, String value)
    {
        writeStringValue((LabelModel)target, id, value);
    }

    @Override
    public String readStringValue(Target target, int id)
    {
        return readStringValue((LabelModel)target, id);
    }

    @Override
    protected void applyTextValue(Target target, int id, String value)
    {
        applyTextValue((LabelModel)target, id, value);
    }

    @Override
    public Group newGroupItem()
    {
        return newItem();
    }

    /**
     * The Context2 overloads do the same for callers holding a Context2.
     */
    @Override
    public void bindThirdEvent(Context2 context, int id, EventListener listener)
    {
        bindThirdEvent((LabelModel)context, id, listener);
    }

    @Override
    public void bindObjectEvent(Context2 context, int id, EventListener listener)
    {
        bindObjectEvent((LabelModel)context, id, listener);
    }

    @Override
    public void writeAltObjectValue(Context2 context, int id, ObjectValue value)
    {
        writeAltObjectValue((LabelModel)context, id, value);
    }

    @Override
    public void writeObjectValue(Context2 context, int id, ObjectValue value)
    {
        writeObjectValue((LabelModel)context, id, value);
    }

    @Override
    protected void applyObjectValue(Context2 context, int id, ObjectValue value)
    {
        applyObjectValue((LabelModel)context, id, value);
    }

    @Override
    public ObjectValue readObjectValue(Context2 context, int id)
    {
        return readObjectValue((LabelModel)context, id);
    }

    @Override
    public void bindSecondaryEvent(Context2 context, int id, EventListener listener)
    {
        bindSecondaryEvent((LabelModel)context, id, listener);
    }

    @Override
    public void bindEvent(Context2 context, int id, EventListener listener)
    {
        bindEvent((LabelModel)context, id, listener);
    }

    @Override
    public void writeAltString(Context2 context, int id, String value)
    {
        writeAltString((LabelModel)context, id, value);
    }

    @Override
    public void writeStringValue(Context2 context, int id, String value)
    {
        writeStringValue((LabelModel)context, id, value);
    }

    @Override
    protected void applyTextValue(Context2 context, int id, String value)
    {
        applyTextValue((LabelModel)context, id, value);
    }

    @Override
    public String readStringValue(Context2 context, int id)
    {
        return readStringValue((LabelModel)context, id);
    }

    @Override
    protected Group createGroupModel()
    {
        return createModel();
    }

    /**
     * Private, so INSTANCE is the only instance; it passes the name label_panel_item and id 1683
     * to the base class.
     */
    private LabelPanelItem()
    {
		super( "label_panel_item", 1683);
    }

    /**
     * Parameter caches shared by every caller through the static getters; each stays null until
     * its getter first runs.
     */
    private static StringParameter textItem;
    private static EnumParameter colorItem;
    private static EnumParameter fontItem;
    public static final LabelPanelItem INSTANCE;
    /**
     * Declared before the static block, so it is already set when INSTANCE is constructed there.
     */
    static final boolean assertionsDisabled = !LabelPanelItem.class.desiredAssertionStatus();

    static 
    {
        // INSTANCE is built first and the three caches are then set to null, so each getter builds
        // its parameter afresh on its next call.
        INSTANCE = new LabelPanelItem();
        textItem = null;
        colorItem = null;
        fontItem = null;
    }
}
