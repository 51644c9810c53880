/*
 * Abstract device base whose typed accessors all go through two hooks: every get...Type method,
 * and getClipType through it, returns getDisplayItem(), while every copyAs... method and clone
 * return getRulerPanel(), which subclasses supply. Here getDisplayItem always throws
 * IllegalStateException, so any type accessor fails unless a subclass overrides it.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.InvariantFailedException;

public abstract class AbstractDeviceBase2 extends PanelBase implements DeviceBase2Access {

	protected AbstractDeviceBase2() {
	}

	/**
	 * Whatever this returns is what copyAsPanel, copyAsContext, copyAsComponent, copyAsDelegate,
	 * copyAsGroup and clone all hand back.
	 */
	public abstract AbstractRulerPanel getRulerPanel();

	public DisplayAxesPanelWidget getDisplayItem() {
		throw new IllegalStateException();
	}

	@Override
	public void checkInvariants() throws InvariantFailedException {
		super.checkInvariants();
	}

	@Override
	public BaseItem getItemType() {
		return getDisplayItem();
	}

	@Override
	public PanelBase copyAsPanel() {
		return getRulerPanel();
	}

	@Override
	public DisplayAxesPanelWidget getDeviceType() {
		return getDisplayItem();
	}

	@Override
	public Context2 copyAsContext() {
		return getRulerPanel();
	}

	@Override
	public DisplayAxesPanelWidget getPeerType() {
		return getDisplayItem();
	}

	@Override
	public Component copyAsComponent() {
		return getRulerPanel();
	}

	@Override
	public DisplayAxesPanelWidget getTimingType() {
		return getDisplayItem();
	}

	@Override
	public EditorDelegate copyAsDelegate() {
		return getRulerPanel();
	}

	@Override
	public Group copyAsGroup() {
		return getRulerPanel();
	}

	@Override
	public Clip2 getClipType() {
		return getDisplayItem().getClipType();
	}

	@Override
	public Object clone() {
		return getRulerPanel();
	}
}
