package com.drarovan.ramona.core;

import unnamed.SourceAlt;

/**
 * A processing node of the core model: a component that is the source of a parameter's value
 * and a core object of its own.
 */
public abstract class CoreNode extends SourceAlt implements CoreObject, CoreElement
{
	protected CoreNode()
	{
	}

	/** Registers the node's content ports; run while the node is built. */
	protected abstract void configure();

	/** Whether the node's content is raw, not packaged. */
	public abstract boolean isRaw();

	/** The content port of the node for the content type. */
	public abstract unnamed.Content createPortFor(unnamed.ContentType type);

	/** The listener that follows the project for this node. */
	public abstract unnamed.ProjectListener getListener(unnamed.ProjectManager projectContext);

	/** The path of the node's icon. */
	public abstract String getIconPath();
}
