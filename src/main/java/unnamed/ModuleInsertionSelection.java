/*
 * Holds a list of picked grid modules, one marked as selected, and turns an insertion point into
 * the command that places them. visit returns a move or copy when the point lies before or after a
 * module outside the list, an insert or empty action when it targets a port, and otherwise
 * whatever the target grid creates. The owner comes from the grid when one is given, else from the
 * first module. applyFlags stores an x and y that the getters return.
 */
package unnamed;

import com.drarovan.flt.document.core.iface.clipboard.module.InsertMode;
import com.drarovan.flt.document.core.iface.clipboard.module.ModifierVisitor;
import com.drarovan.flt.document.core.iface.clipboard.module.ModuleGridInsertionPoint;
import com.drarovan.flt.document.core.master.device.GridModule;
import com.drarovan.flt.document.core.master.device.ModuleGrid;

import java.util.Collections;
import java.util.List;

import com.drarovan.flt.document.core.master.device.GridItem;
import com.drarovan.ramona.core.Port;
public class ModuleInsertionSelection extends PackSourceBase implements
		ModifierVisitor, InsertionSelection {

	private final ModuleGrid device;
	final GridModule selectedDevice;
	final List modules;
	private final ModuleOwner owner;
	private int insertionX;
	private int insertionY;

	/**
	 * Requires a non-null selected module inside a non-empty list; the list is stored as given, so
	 * later changes to it show through getModules.
	 */
	public ModuleInsertionSelection(ModuleGrid device, GridModule selectedDevice, List modules) {
		assert Assertions.check(selectedDevice != null);
		assert Assertions.check(!modules.isEmpty());
		assert Assertions.check(modules.contains(selectedDevice));
		this.device = device;
		this.selectedDevice = selectedDevice;
		this.modules = modules;
		if (device != null) {
			this.owner = device.getOwner();
		} else {
			this.owner = ((GridModule) modules.get(0)).getModuleHolder();
		}
	}

	@Override
	public void applyFlags(int insertionX, int insertionY) {
		this.insertionX = insertionX;
		this.insertionY = insertionY;
	}

	public int getInsertionX() {
		return this.insertionX;
	}

	public int getInsertionY() {
		return this.insertionY;
	}

	/** Whether the grid is one of the picked modules, so dropping them into it is refused. */
	@Override
	public boolean contains(unnamed.ModuleGrid grid) {
		return modules.contains(grid);
	}

	@Override
	public String getName() {
		// One module gives "Module", two or more give "Modules".
		return modules.size() > 1 ? "Modules" : "Module";
	}

	public List getModules() {
		return Collections.unmodifiableList(modules);
	}

	public GridModule getSelectedDevice() {
		return selectedDevice;
	}

	/**
	 * The id of the device that the held modifier keys pick for the port, or null (the picked modules
	 * are moved there); the same lookup as idFor.
	 */
	public java.util.UUID device(ParameterContainer target, HeaderContext context) {
		return idFor(target, context);
	}

	@Override
	public ClipboardResult visit(ModuleGridInsertionPoint insertionPoint, HeaderContext context) {
		final ModuleGrid targetDevice = (ModuleGrid) insertionPoint.getParentTrack();
		// The list check stops a module from being placed next to itself or another picked module.
		if (insertionPoint.getTarget() != null
				&& (insertionPoint.getInsertMode() == InsertMode.INSERT_BEFORE || insertionPoint
						.getInsertMode() == InsertMode.INSERT_AFTER)
				&& !modules.contains(insertionPoint.getTarget())) {
			// Copy is chosen when the context accepts the COPY modifier, and the mask is derived
			// from the same flag.
			boolean useCopy = context.accept(InsertModifier.COPY);
			return new ModuleMoveCommand(this, this, insertionPoint, InsertModifier.COPY.getMaskIf(useCopy),
					targetDevice, useCopy, insertionPoint);
		}
		Port port = insertionPoint.getPort();
		if (port != null && insertionPoint.getInsertMode() == InsertMode.INSERT_FOR_PORT) {
			// Ports that are not ParameterContainers get an action with mask 0.
			if (port instanceof ParameterContainer) {
				ParameterContainer parameterContainer = (ParameterContainer) port;
				int mask = modifierFlags(parameterContainer, context);
				return new ModuleInsertCommand(this, this, insertionPoint, mask, insertionPoint, parameterContainer,
						context);
			} else {
				return new EmptyInsertAction(this, this, insertionPoint, 0, insertionPoint, port);
			}
		}

		return targetDevice.createInsertAction(this, insertionPoint, context);
	}

	@Override
	public boolean accepts(GridItem device) {
		return selectedDevice == device || modules.contains(device);
	}

}
