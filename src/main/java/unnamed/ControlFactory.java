/*
 * Builds padded routing-selector controls. createPrimaryControl wraps an IoSlot bound to a
 * PortSource. createSecondaryControl wraps a read-only PickedIoSlot bound to a RoutingChannel.
 * Both are placed in a PaddedBox with margins 4, 8, 0, 0. createControlFor tests the given object
 * against a chain of types, takes the matching RoutingChannel from that object or from the
 * document, and passes it to createSecondaryControl. A HandleSelection recurses on its first
 * selected item. Null, unknown types and empty selections yield null.
 */
package unnamed;

public class ControlFactory {
	/**
	 * The slot gets 9 as both its minimum and its preferred span, and a weight of 0.5.
	 */
	static Component createPrimaryControl(PortSource node) {
		IoSlot ioslot = IoSlot.create(true);

		ioslot.setSource(node);
		ioslot.getLayout().setMinimumSize(new Span(9L));
		ioslot.getLayout().setPreferredSize(new Span(9L));
		ioslot.setWeight(0.5F);
		return PaddedBox.forNodeWithMargins(ioslot, 4, 8, 0, 0);
	}

	/**
	 * Unlike the primary control, this one sets 9 columns and a preferred span of 17 against a
	 * minimum of 9, and turns editing off.
	 */
	static Component createSecondaryControl(RoutingChannel source) {
		PickedIoSlot slot = PickedIoSlot.create(true, true);

		slot.setSource(source);
		slot.setColumns(9);
		slot.setMinimumSize(new Span(9L));
		slot.setPreferredSize(new Span(17L));
		slot.setWeight(0.5F);
		slot.setEditable(false);
		return PaddedBox.forNodeWithMargins(slot, 4, 8, 0, 0);
	}

	// Picks the routing control that fits the kind of the given object.
	static Component createControlFor(com.drarovan.flt.document.core.iface.ProjectDocument document, Object obj) {
		if (obj == null)
			return null;
		if (obj instanceof DeviceSlotRef) {
			DeviceSlotRef slotRef = (DeviceSlotRef) obj;

			// A device slot maps to its device's routing output source.
			return createSecondaryControl(slotRef.getDevice().getRouting().getOutputSource());
		}
		if (obj instanceof TrackGroupRef) {
			TrackGroupRef groupRef = (TrackGroupRef) obj;

			// A track group maps to the output of its track's chain routing, not to the track's
			// own routing.
			return createSecondaryControl(groupRef.getTrack().getChain().getChainRouting().getOutputSource());
		}
		if (obj instanceof TrackRef) {
			TrackRef trackRef = (TrackRef) obj;

			// A plain track maps to its input source, while groups and devices above use output
			// sources.
			return createSecondaryControl(trackRef.getTrack().getRouting().getInputSource());
		}
		if (obj instanceof com.drarovan.flt.prefs.AudioPortPreference) {
			com.drarovan.flt.prefs.AudioPortPreference preference = (com.drarovan.flt.prefs.AudioPortPreference) obj;

			// Preferences hold only a port id, so the port is looked up in the document to reach
			// its source.
			return createSecondaryControl(document.lookupPort(preference.getPortId()).getSource());
		}
		if (obj instanceof HandleSelection) {
			HandleSelection selection = (HandleSelection) obj;

			if (!selection.hasSelection())
				return null;
			// Only index 0 is used, so with several items selected the control follows the first
			// one.
			return createControlFor(document, selection.getSelected(0));
		}
		if (obj instanceof SendRef)
			return createSecondaryControl(((SendRef) obj).getTrack().getRouting().getInputSource());
		if (obj instanceof ReturnRef)
			return createSecondaryControl(((ReturnRef) obj).getTrack().getRouting().getInputSource());
		if (obj instanceof MasterOutputRef)
			return createSecondaryControl(document.getMasterOutput().getSource());
		if (obj instanceof CueOutputRef)
			return createSecondaryControl(document.getCueOutput().getSource());
		if (obj instanceof NoteInputRef) {
			NoteInputRef inputRef = (NoteInputRef) obj;

			return createSecondaryControl(document.lookupPort(inputRef.getInput()
					.getEngineNoteInputId())
					.getSource());
		}
		if (obj instanceof DefaultInputRef)
			return createSecondaryControl(document.getDefaultInput().getSource());
		if (obj instanceof FxSlotRef) {
			FxSlotRef fxSlotRef = (FxSlotRef) obj;

			return createSecondaryControl(fxSlotRef.getSlot().getSendSource());
		}
		if (obj instanceof InsertSlotRef) {
			InsertSlotRef insertSlotRef = (InsertSlotRef) obj;

			return createSecondaryControl(insertSlotRef.getSlot().getSendSource());
		}
		if (obj instanceof DualSourceNode) {
			DualSourceNode dualSource = (DualSourceNode) obj;

			// Dual-source nodes map to the sidechain source of their primary source's routing.
			return createSecondaryControl(dualSource.getPrimarySource().getRouting().getSidechainSource());
		}
		if (obj instanceof DocumentSource) {
			// The parent must be a SourcePair; any other parent makes this cast throw
			// ClassCastException.
			SourcePair pair = (SourcePair) ((DocumentSource) obj).getParent();

			assert InputAssertions.check(pair.getFirst() == obj || pair.getSecond() == obj);
			RoutingChannel source;

			// The first member of the pair maps to the owning track's chain output. The second
			// member maps to the pair's own second source. For this, the owner must be a
			// RoutedTrack.
			if (pair.getFirst() == obj) {
				source = ((RoutedTrack) pair.getOwner()).getChain().getChainRouting()
						.getOutputSource();
			} else {
				source = pair.getSecondSource();
			}
			return createSecondaryControl(source);
		}
		// Objects of any other type get no control.
		return null;
	}
}
