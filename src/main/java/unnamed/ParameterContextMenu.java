/*
 * Builds the context menu for a parameter. The base menu items and the reset-to-default item are
 * always added. When the track container is missing or inactive, the menu also offers automation
 * items, controller mapping, copy-to-layers, a modulation button row and one entry for each
 * modulation source.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

class ParameterContextMenu extends ObjectContextMenu {

	protected ParameterContextMenu(ParameterModel target) {
		super(target);
	}

	@Override
	public void populateMenu(MenuBuilder menu, Component mousePosition) {
		final ParameterModel param = (ParameterModel) target;
		TrackContainer owner = param.getTrackContainer();
		// Most items below appear only when this is false, which also holds when there is no
		// owner.
		boolean isActive = owner != null && owner.isActive();

		if (!isActive) {
			if( param.isAutomationOverridden() )
			{
				menu.addItem( AppContext.localize( "Click to abort Automation Override" ), param::abortAutomationOverride );
			}
		}

		if (!isActive) {
			final MappingRequest bindingRef;
			// With a mouse position, the mapping request is built from that component; without
			// one, a request with a provider made from this menu is used.
			if (mousePosition != null) {
				bindingRef = MappingRequest.fromComponent(mousePosition);
				assert Assertions3.check(bindingRef != null);
			} else {
				bindingRef = new MappingRequest(null, new MappingTargetProvider(this));
			}
			if (bindingRef != null) {
				menu.addItem("Map to Controller or Key",
						() -> {
							// Marks the application busy, then hands the request over as the
							// current task.
							com.drarovan.flt.app.StudioApplication.getInstance().getBusyState().setBoolValue(true);
							com.drarovan.flt.app.StudioApplication.getInstance().getCurrentTaskHolder().setValue(bindingRef);
						}
				);
			}
		}

		super.populateMenu(menu, mousePosition);

		if (param.getBindingCount() > 0) {
		}

		if (!isActive && param.hasAutomation()) {
			menu.addItem("Delete Automation",
					() -> {
						MidiNoteTarget noteTarget = (MidiNoteTarget) param.findAncestor(MidiNoteTarget.class);
						noteTarget.deleteAutomation(param);
					});
		}

		if (!isActive && param.canAddAutomationLane()) {
			MidiNoteTarget noteTarget = (MidiNoteTarget) param.findAncestor(MidiNoteTarget.class);
			if (noteTarget != null) {
				var lane = noteTarget.findAutomationLane((AutomationTarget) param);
				// Add Automation Lane is offered only when the note target has no lane for this
				// parameter yet.
				if (lane == null) {
					menu.addItem("Add Automation Lane", param.createAddAutomationLaneAction());
				}
			}
		}

		menu.addItem("Set to Default Value", () -> {
				param.resetToDefault();
		});

		if (!isActive) {
			ClipSlotBase editSlot = (ClipSlotBase) param.findAncestor(ClipSlotBase.class);
			final NestedDeviceChain selfItem;
			if (editSlot != null) {
				selfItem = editSlot.findLayerItem(param);
			} else {
				selfItem = null;
			}

			List<NestedDeviceChain> children;
			if (selfItem != null && owner != null) {
				// Layer scope lookup goes through owner, so it runs only when owner is
				// present.
				LayerScope layerHelper = owner.findScope(selfItem.getLayerKey());
				assert Assertions3.check(layerHelper != null);
				assert Assertions3.check(layerHelper.resolve(selfItem.getLayerKey()) == owner);
				children = new ArrayList<>(editSlot.getLayerCount());
				List<NestedDeviceChain> childItems = editSlot.getLayerItems();
				// Siblings are every other layer item in the edit slot whose key the owner's scope
				// resolves; the parameter's own layer is left out. With four layers that all
				// resolve, children holds three.
				for (NestedDeviceChain candidate : childItems) {
					if (candidate != selfItem) {
						if (layerHelper.resolve(candidate.getLayerKey()) != null) {
							children.add(candidate);
						}
					}
				}
			} else {
				// Without a layer of its own there are no siblings, and the layer items below stay
				// hidden.
				children = Collections.EMPTY_LIST;
			}

			if (!children.isEmpty()) {
				menu.addItem("Copy Value to All Layers (" + children.size() + ")", () -> editSlot.copyValueToLayers(param, selfItem, children));
			}

			menu.addHeader("Modulation Routings");

			boolean isMod = param.canModulate();
			boolean hasMapping = param.getModulationCount() > 0;
			// Clear removes modulations and mappings, mute removes only modulations, and move
			// removes only mappings. These three are enabled only when the modulation count is
			// above zero; modulate is enabled only when the parameter can modulate.
			var clear = ItemBinding.create(ModulationIcon.CLEAR, () -> {
				param.removeModulations();
				param.removeMappings();
			}, hasMapping);

			var mute = ItemBinding.create(ModulationIcon.MUTE, () -> param.removeModulations(), hasMapping);

			var modulate = ItemBinding.create(ModulationIcon.MODULATE, () -> param.beginModulationMapping(), isMod);
			var move = ItemBinding.create(ModulationIcon.MOVE, () -> param.removeMappings(), hasMapping);

			menu.addButtonRow(clear, mute, modulate, move);

			menu.addSeparator();

			List<ModulationClipboardSource> modSources = param.getModulationSources();
			for (ModulationClipboardSource modulationSource : modSources) {
				var helper = modulationSource.getModulator();

				// Each source shows its modulator name and its signed amount to two decimals, so
				// 0.5 appears as [+0.50]. Choosing the item selects the modulator, and the second
				// action removes that routing.
				menu.addItem(
						(String) helper.getName().getValue() + " → [" + String.format(Locale.ENGLISH, "%+.2f", modulationSource.getAmount()) + "]",
						helper::select,
						() -> {
							helper.removeRouting(modulationSource.getRouting());
						}
				);

				if (!children.isEmpty()) {
					// The clear count includes this parameter's own layer, so three siblings show
					// 4; the copy count shows only the siblings.
					menu.addItem("Clear in All Layers (" + (children.size() + 1) + ")", () -> {
						editSlot.clearModulationInLayers(param, modulationSource, selfItem, children);
					});
					menu.addItem("Copy Modulation to All Layers (" + children.size() + ")", () -> {
						editSlot.copyModulationToLayers(param, modulationSource, selfItem, children);
					});
				}
			}
		}
	}
}
