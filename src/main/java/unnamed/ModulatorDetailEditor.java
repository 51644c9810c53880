/*
 * Detail editor panel for one modulator. create runs initialize, then finishCreation, then checks
 * validity. layoutContent sets buildContent as the layout's model, which turns a target into the
 * content: a three-column header (name and type label, unit widget, name field, enable buttons),
 * an optional track marker, and one row per parameter controller sorted by title.
 */
package unnamed;

import com.drarovan.flt.document.core.iface.ProjectDocument;

import java.util.ArrayList;
import java.util.List;

public class ModulatorDetailEditor extends AbstractDetailEditor implements unnamed.facet.Timeline {
	
	/**
	 * initialize must run before finishCreation; the validity check runs only with assertions
	 * enabled.
	 */
	public static ModulatorDetailEditor create(Modulator modulator, boolean expandOnSelection, ProjectDocument projectDocument)
	{
		ModulatorDetailEditor d = new ModulatorDetailEditor();
		d.initialize(modulator, expandOnSelection, projectDocument);
		d.finishCreation();
		assert (Assertions3.check(d.isValid()));
		return d;
	}

	protected ModulatorDetailEditor() {}

	protected final void initialize(Modulator modulator, boolean expandOnSelection, ProjectDocument doc)
  {
      super.init(modulator, expandOnSelection, doc);
      initDetailEditor();
  }

	@Override
	protected void layoutContent(LayoutPanel body)
  {
		super.layoutContent(body);
		final LayoutBuilder layout = LayoutBuilder.create();
		body.add(layout);
		layout.setModel((TargetContentBuilder) this::buildContent);
		addSection(layout.createGroupLayout(), Sections.getInstance().findLayoutList());
	}

	private ComponentNode buildContent(final Object targetObj) {
		ExpressionAwareTarget target = (ExpressionAwareTarget) targetObj;
		if (target == null) {
			return null;
		}
		final ModulatorInfo modulatorInfo = target.getAttachment();
		final LayoutPanel layout = createGroupLayout();
		final LayoutPanel subLayout = LayoutPanel.withColumns(3);
		// Without modulator info the header holds only the name field and enable buttons.
		if (modulatorInfo != null) {
			// For a modulator named LFO 1 of type LFO the label reads "LFO 1 (LFO)".
			LabelInfo label = LabelInfo.of(modulatorInfo.getName() + " (" + modulatorInfo.getType() + ")");
			label.setAlignment(Alignment.RIGHT);
			subLayout.add(PaddedBox.forNodeWithMargins(label, 3,3,3,0));
			UnitWidget unitWidget = UnitWidget.of(modulatorInfo.getUnit());
			unitWidget.setModel(this.getContext().getMusicModel());
			unitWidget.setTheme(this.getTheme().getSizes().getPreferredWidth());
			subLayout.add(PaddedBox.forNodeWithMargins(unitWidget, 3,3,0,3));
		}
		NameField nameWidget = createNameField(getDevice().getModel());
		nameWidget.setStyle(WidgetStyle.FIELD);
		nameWidget.setEditable(true);
		nameWidget.setHint("User-defined name");
		subLayout.add(nameWidget);
		final Modulator device = getDevice();
		final ButtonWidget enable = ButtonWidget.createForDevice((ToggleModel) device.getParameterOwner().getModel());
		enable.setStyle(WidgetStyle.BUTTON);
		// Registers the enable control with the owner's parameters before the button is placed.
		addMixedRow(enable.getControl(), device.getParameterOwner().getParams());
		subLayout.add(enable);
		// The second enable button appears only when the target reports a secondary part.
		if (target.hasSecondary()) {
			ButtonWidget secondaryEnabled = ButtonWidget.createForDevice((ToggleModel) device.getSecondary().getModel());
			secondaryEnabled.setStyle(WidgetStyle.BUTTON);
			addMixedRow(secondaryEnabled.getControl(), device.getSecondary().getParams());
			subLayout.add(secondaryEnabled);
		}
		addSection(layout, new ComponentNode[] {SectionFactory.createSection(subLayout, true, false)});
		if (modulatorInfo != null) {
			MarkerInfo trackMarker = modulatorInfo.getTrackMarker();
			if (trackMarker != null) {
				layout.add(MarkerWidgets.create(trackMarker));
			}
		}
		LayoutPanel childBody = LayoutPanel.withColumns(1);
		if (modulatorInfo != null) {
			final ArrayList<ParameterController> children = new ArrayList<>();
			// Only children that are ParameterControllers get a row; other owners are skipped.
			for (final ParameterOwner parameterOwner : (List<ParameterOwner>) modulatorInfo.getChildren()) {
				if (parameterOwner instanceof ParameterController) {
					children.add((ParameterController) parameterOwner);
				}
			}
			// Ignores case, so "rate" comes before "Shape"; titles that compare equal keep list
			// order, as List.sort is stable.
			children.sort((ParameterController a, ParameterController b)-> a.getTitle().compareToIgnoreCase(b.getTitle()));
			for(final ParameterController controller : children) {
				childBody.add(ControllerRow.create(controller, modulatorInfo.getRowContext()));
			}
		}
		childBody.setSpacing((Spacing) getContext().getStyle());
		childBody.setPadding(3L);
		layout.add(childBody);
		return layout;
	}

}
