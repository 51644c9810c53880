/*
 * Implements ChannelHost by routing each getter either to the abstract getPanel() or to
 * getEmptyView(). Here getEmptyView() throws IllegalStateException, so every getter routed to it
 * fails unless a subclass overrides it: getTarget, getHostContext, getCellView, getPeerBounds,
 * getPeerInput, getPeerTiming and getClipContext.
 */
package unnamed;

import unnamed.facet.ClipContext;
import com.drarovan.ramona.core.InvariantFailedException;

/**
 * Base class for channel modules.
 */
public abstract class ChannelModuleBase extends ChannelHostBase
	implements ChannelHost {

	protected ChannelModuleBase() {
	}

	/**
	 * Hook invoked at the end of the layout process.
	 */
	protected final void markReady() {
	}

	/**
	 * Returns the panel associated with this module.
	 *
	 * @return the panel that is associated with this module.
	 */
	public abstract ChannelInspectorBase getPanel();

	/**
	 * Throws unconditionally in this class; a subclass must override it before any getter that
	 * depends on it can work.
	 */
	public ChannelViewType getEmptyView() {
		throw new IllegalStateException();
	}

	/**
	 * Calls super.getDescriptor() directly because this class's own getDescriptor() delegates back
	 * here, so calling it would recurse forever.
	 */
	public DescriptorSource getDocument() {
		return (DescriptorSource) super.getDescriptor();
	}

	@Override
	public void validate() throws InvariantFailedException {
		super.validate();
	}

	@Override
	public DescriptorSource getDescriptor() {
		return getDocument();
	}

	@Override
	public ChannelTarget getTarget() {
		return getEmptyView();
	}


	@Override
	public ChannelHostBase getInspector() {
		return getPanel();
	}

	@Override
	public TextContext getHostContext() {
		return getEmptyView();
	}

	@Override
	public com.drarovan.ramona.core.ModelNode getRoot() {
		return getPanel();
	}

	@Override
	public CellWidget getCellView() {
		return getEmptyView();
	}

	@Override
	public WidgetCore getWidgetCore() {
		return getPanel();
	}

	@Override
	public PeerBounds getPeerBounds() {
		return getEmptyView();
	}

    @Override
    public EditorBounds getEditorBounds() {
        return getPanel();
    }

	@Override
    public PeerInput getPeerInput() {
		return getEmptyView();
	}

	@Override
	public Component getRootComponent() {
		return getPanel();
	}

	@Override
	public PeerTiming getPeerTiming() {
		return getEmptyView();
	}

	@Override
	public EditorDelegate getEditorDelegate() {
		return getPanel();
	}

	@Override
	public com.drarovan.ramona.core.Group getGroup() {
		return getPanel();
	}

	@Override
	public ClipContext getClipContext() {
		return getEmptyView();
	}

	/**
	 * Returns the panel itself rather than a copy of this module.
	 */
	@Override
	public Object clone() {
		return getPanel();
	}

}
