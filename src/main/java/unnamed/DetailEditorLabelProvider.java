/*
 * Labels a context by its device title if it is a DeviceItem, else by its display label if it is a
 * track, else with a fixed None text; the device check comes first.
 */
package unnamed;

class DetailEditorLabelProvider implements LabelProvider {
	final DetailEditor editor;

	DetailEditorLabelProvider(DetailEditor editor) {
		this.editor = editor;
	}

	public LabelValue labelOf(com.drarovan.ramona.core.Context2 k) {
		if (k instanceof DeviceItem) {
			return ((DeviceItem) k).getDevice().getTitle();
		} else if (k instanceof com.drarovan.flt.document.core.iface.TrackBase) {
			return ((com.drarovan.flt.document.core.iface.TrackBase) k).getDisplayLabel();
		} else {
			return new TextLabel("None");
		}
	}

	@Override
	public LabelValue getLabel(Object t) {
		return this.labelOf((com.drarovan.ramona.core.Context2) t);
	}
}
