/*
 * A chain widget built through create(). create runs initialize (base initChain, then onInit),
 * then finishConstruction, and when assertions are on it checks isConstructed. Whatever sink is
 * passed, it offers the same four default device descriptors (audio, note, fx and mix chain) and a
 * single chain section. Both arrays are static and are returned directly to every caller.
 */
package unnamed;


import com.drarovan.flt.document.core.master.device.DeviceDescriptor;
public class DeviceChainBase extends BaseDeviceWidget {
	private static final DeviceDescriptor[] defaultDevices;
	private static SectionDescriptor sections[];
	static final boolean assertionsDisabled = !DeviceChainBase.class
			.desiredAssertionStatus();

	public static DeviceChainBase create() {
		DeviceChainBase chain = new DeviceChainBase();
		chain.initialize();
		chain.finishConstruction();
		if (assertionsDisabled || DeviceAssertions.verify(chain.isConstructed()))
			return chain;
		else
			throw new AssertionError();
	}

	protected DeviceChainBase() {
	}

	/**
	 * Kept final so that the base chain setup always runs before onInit.
	 */
	protected final void initialize() {
		super.initChain();
		onInit();
	}

	@Override
	public DeviceDescriptor[] getDefaultDevices(RenderSink sink) {
		return defaultDevices;
	}

	@Override
	public SectionDescriptor[] getSections() {
		return sections;
	}

	@Override
	protected void bindTimelineItem(TimelineItem item) {
		super.bindTimelineItem(item);
	}

	@Override
	protected void bindContentNode(com.drarovan.flt.document.core.iface.ContentNode node) {
		super.bindContentNode(node);
	}

	@Override
	protected void bindLayout(LayoutNode layout) {
		super.bindLayout(layout);
	}

	static {
		defaultDevices = (new DeviceDescriptor[] {
				AudioChainDevice.descriptor(), NoteChainDevice.descriptor(),
				FxChainDevice.descriptor(), MixChainDevice.descriptor()
		});
		sections = (new SectionDescriptor[] {
			ChainSection.descriptor()
		});
	}
}
