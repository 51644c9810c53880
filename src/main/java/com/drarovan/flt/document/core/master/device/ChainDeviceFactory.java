package com.drarovan.flt.document.core.master.device;

import java.util.function.Consumer;

import unnamed.Element;
import unnamed.FloatCore;
import unnamed.ReadContext;

public class ChainDeviceFactory extends AbstractDeviceValue implements ContainerItem {

	/**
	 * Creates a value for the given range of the given device.
	 */
	public static ChainDeviceFactory create(
			final Device draft, final int startIndex,
			final int endIndex) {
		final ChainDeviceFactory perspective = new ChainDeviceFactory();
		perspective.setup(draft, startIndex, endIndex);
		perspective.finishCreation();
		assert (FloatCore.isCodeGenEnabled(perspective.isValid()));
		return perspective;
	}

	/** Default constructor. */
	protected ChainDeviceFactory() {
		super();
	}

	/**
	 * Final so subclasses cannot change how the range is applied.
	 */
	protected final void setup(final Device draft, final int startIndex,
			final int endIndex) {
		setRange(draft, startIndex, endIndex);
	}

	/** The name of the device the value is for. */
	@Override
	public String getName() {
		return owner instanceof ContainerItem ? ((ContainerItem) owner).getName() : "";
	}

	/** The grid column the device is placed at: the start of the range. */
	@Override
	public int getPosX() {
		return startValue;
	}

	/** The grid row the device is placed at: the end of the range. */
	@Override
	public int getPosY() {
		return endValue;
	}

	@Override
	public void setPosX(final int x) {
		startValue = x;
	}

	@Override
	public void setPosY(final int y) {
		endValue = y;
	}

	/** The value holds no parts of its own, so nothing is to be set up. */
	@Override
	public void init() {
	}

	/** The value has no children of its own. */
	@Override
	public void forEachChild(final Consumer consumer) {
	}

	/** Reads the device and range of another such value. */
	@Override
	public void readFrom(final Element element, final ReadContext context) {
		if (element instanceof AbstractDeviceValue) {
			final AbstractDeviceValue other = (AbstractDeviceValue) element;
			setRange(other.getOwner(), other.getStart(), other.getEnd());
		}
	}

	/** A placed value fills no chain slot. */
	@Override
	public SlotChain getSlotChain() {
		return null;
	}
}
