package com.drarovan.ramona.core;

import unnamed.AuthorizedUsersProperty;
import unnamed.Parameter3;

/**
 * A listener of the structure of the model that ignores every change; subclasses override the
 * changes they act on: an item about to be removed from a list property, all items about to be
 * removed, a one-to-one relationship about to change.
 */
public abstract class ModelListenerAdapter implements NodeListener
{
	public void aboutToRemoveItem(AuthorizedUsersProperty property, Group target, Group item, int index, boolean owner)
	{
	}

	public void aboutToRemoveAllItems(AuthorizedUsersProperty property, Group target)
	{
	}

	public void aboutToChangeOneToOneRelationship(Parameter3 relationship, Group group, Group newValue, boolean flag)
	{
	}
}
