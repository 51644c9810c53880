/*
 * Clipboard content that holds a copy of one or more modulation routings, together with the
 * direction they were taken in. Routings taken from a source, or a single routing, run
 * source-to-target, while routings taken from a target run target-to-source. When pasted at a
 * modulation source or a value atom, the source or target found there accepts this object through
 * the visitor methods. The document is the project of the first routing's device.
 */
package unnamed;

import com.drarovan.flt.document.core.iface.ProjectDocument;
import com.drarovan.flt.document.core.iface.clipboard.ClipboardBase;
import com.drarovan.flt.document.core.iface.clipboard.modulation.ModulationSourceInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.modulation.ModulationSourceVisitor;
import com.drarovan.flt.document.core.iface.clipboard.parameter.ValueAtomInsertionPoint;
import com.drarovan.flt.document.core.master.device.ModulationRouting;
import com.drarovan.flt.document.core.master.device.ModulationSource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class ModulationRoutingClipboard extends PackSourceBase
	implements ModulationSourceVisitor, ClipboardBase
{
	private final List items;

	private final ModulationDirection direction;

	public ModulationRoutingClipboard(Collection collection, ModulationDirection modulationDirection) {
		// The collection must not be empty, since getFirstTarget and getDocument read the first
		// item.
		assert Asserts.check(!collection.isEmpty());
		items = new ArrayList(collection);
		direction = modulationDirection;
	}

	public ModulationRoutingClipboard(ModulationSource source) {
		this(source.getRoutings(), ModulationDirection.SOURCE_TO_TARGET);
	}

	public ModulationRoutingClipboard(ModulationRouting routing) {
		this(Collections.singleton(routing), ModulationDirection.SOURCE_TO_TARGET);
	}

	public ModulationRoutingClipboard(ModulationTarget target) {
		this(target.getRoutings(), ModulationDirection.TARGET_TO_SOURCE);
	}

	@Override
	public String getTitle() {
		// One item gives the singular title; two or more give the plural.
		return items.size() > 1 ? "Modulation Routings" : "Modulation Routing";
	}

	public Project getFirstTarget() {
		return ((ModulationRouting) items.get(0)).getDevice().getProject();
	}

	public List getItems() {
		// Callers get a read-only view of the copied list.
		return Collections.unmodifiableList(items);
	}

	public ModulationDirection getDirection() {
		return direction;
	}

	@Override
	public ClipboardResult visitModulationSource(ModulationSourceInsertionPoint point, HeaderContext request) {
		return ((ModulationSource) point.getSource()).accept(this, point, request);
	}

	@Override
	public ClipboardResult visit(ValueAtomInsertionPoint point, HeaderContext request) {
		return ((ModulationTarget) point.getAtom()).accept(this, point, request);
	}

	@Override
	public ProjectDocument getDocument() {
		return getFirstTarget();
	}
}
