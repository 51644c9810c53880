/*
 * Singleton widget type for the modulator detail editor: not resizable, parented to
 * AbstractWidget.NONE, and its timeline and group are each a fresh ModulatorDetailEditor. Its one
 * parameter is built on first request, flagged not_engine and kept in a static field.
 */
package unnamed;

import com.drarovan.ramona.core.CoreNode;

import java.util.List;

public class DetailEditorWidget extends AbstractWidget {

	public static final DetailEditorWidget INSTANCE = new DetailEditorWidget();

	private DetailEditorWidget() {
		super("modulator_properties_widget", 3203);
	}

	@Override
	public void init()
	{
		setParent(AbstractWidget.NONE);
	}

	@Override
	protected  void addProperties(List e)
	{
		super.addProperties(e);
	}

	@Override
	public void reset()
	{
		super.reset();
	}


	@Override
	public boolean isResizable()
	{
		return false;
	}

	@Override
	public String getName()
	{
		return "core/detail_editor";
	}

	private static BasicParameter widget = null;

	@Override
	public BasicParameter createParameter()
	{
		if(widget == null) {
			widget = new BasicParameter("selection_properties", 9214, INSTANCE, 
				"float_core.modulator_properties", "selection_properties", 
					false, 257);
			widget.setProperty("not_engine", Boolean.TRUE);
		}
		assert Assertions2.check(widget != null);
		return widget;
	}

	@Override
	public Class getType() {
		return ModulatorDetailEditor.class;
	}

	/**
	 * getTimeline and getGroup both call createEditor, so each call yields a new editor and a
	 * subclass can change both by overriding that one method.
	 */
	@Override
	protected unnamed.facet.Timeline getTimeline() {
		return createEditor();
	}

	@Override
	protected CoreNode getGroup() {
		return createEditor();
	}


	protected  ModulatorDetailEditor createEditor() {
		return new ModulatorDetailEditor();
	}

}
