/*
 * A module move whose finish step commits the moved modules to the grid, unless it was created
 * deferred, in which case onFinish does nothing.
 */
package com.drarovan.flt.document.core.master.device;

import java.util.Collection;

class ModifiedMoveAction extends MoveAction {
	private final boolean deferred;

	public ModifiedMoveAction(final ModuleGrid grid,
			final ModuleNode module, final Collection collection,
			final boolean deferred) {
		super(grid, module, collection);
		this.deferred = deferred;
	}

	public boolean isDeferred() {
		return this.deferred;
	}

	@Override
	public void onFinish() {
		// For a deferred action, nothing is committed here; isDeferred lets callers detect that
		// and handle the commit themselves.
		if (!this.deferred) {
			this.getGrid().commitMove(this.getMovedModules());
		}
	}
}
