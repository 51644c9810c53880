package com.drarovan.ramona.core;

/**
 * A model group seen as a node of its context: the level that device contexts and the model's
 * base objects share. Its preparation and init lock are empty steps that subclasses run in order.
 */
public abstract class ContextNode extends Gig implements unnamed.ParentContext {
	protected ContextNode() {
	}

	/** Preparation step of the context levels; nothing to prepare at this level. */
	protected void prepare() {
	}

	/** Locks the init of this level; nothing to lock at this level. */
	protected void lockInit() {
	}
}
