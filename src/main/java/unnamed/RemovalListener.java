/*
 * Checks run in this order: MidiNoteTarget, then TimelineItem, then PresetSourceBase, so an item
 * of several of these types is handled only as the first one that matches. Items of none of these
 * types are passed over. MidiNoteTarget items go to removeWidgetBinding; the other two kinds go to
 * addNotificationBinding.
 */
package unnamed;

/**
 * Forwards removals of strongly owned items to the document view.
 */
class RemovalListener extends com.drarovan.ramona.core.ModelListenerAdapter
{

	RemovalListener(AbstractDocumentView listener)
	{
		this.listener = listener;
	}

	@Override
	public void aboutToRemoveItem(AuthorizedUsersProperty property, com.drarovan.ramona.core.Group target, com.drarovan.ramona.core.Group item, int index, boolean owner)
	{
		// Items under any other storage mode are ignored.
		if (property.getStorageMode() == StorageMode.STRONG)
		{
			com.drarovan.ramona.core.Group removedItem = item;
			if (removedItem instanceof MidiNoteTarget)
				listener.removeWidgetBinding((MidiNoteTarget)removedItem);
			else
			if (removedItem instanceof TimelineItem)
				listener.addNotificationBinding((TimelineItem)removedItem);
			else
			if (removedItem instanceof PresetSourceBase)
				listener.addNotificationBinding((PresetSourceBase)removedItem);
		}
	}

	@Override
	public void aboutToRemoveAllItems(AuthorizedUsersProperty property, com.drarovan.ramona.core.Group target)
	{
		if (property.getStorageMode() == StorageMode.STRONG)
		{
			// The first item decides how all items are handled
			com.drarovan.ramona.core.Group firstRemovedItem = property.getItem(target, 0);
			int i;
			// Every item is cast to the first item's type. For example, a first MidiNoteTarget
			// followed by a TimelineItem makes the second cast throw ClassCastException.
			if (firstRemovedItem instanceof MidiNoteTarget)
			{
				// The item count is read again from the property on each pass rather than cached.
				for (i = 0; i < property.getItemCount(target); i++)
					listener.removeWidgetBinding((MidiNoteTarget)property.getItem(target, i));

			} else
			if (firstRemovedItem instanceof TimelineItem)
			{
				for (i = 0; i < property.getItemCount(target); i++)
					listener.addNotificationBinding((TimelineItem)property.getItem(target, i));

			} else
			if (firstRemovedItem instanceof PresetSourceBase)
			{
				for (i = 0; i < property.getItemCount(target); i++)
					listener.addNotificationBinding((PresetSourceBase)property.getItem(target, i));

			}
		}
	}

	@Override
	public void aboutToChangeOneToOneRelationship(Parameter3 relationship, com.drarovan.ramona.core.Group group, com.drarovan.ramona.core.Group newValue, boolean flag)
	{
		if (relationship.getStorageMode() == StorageMode.STRONG)
		{
			// Acts on what getTarget returns for the group; newValue is not consulted, so only a
			// PresetSourceBase reached this way is passed on.
			com.drarovan.ramona.core.Context2 other = relationship.getTarget(group);
			if (other instanceof PresetSourceBase)
			{
				PresetSourceBase popup = (PresetSourceBase)other;
				listener.addNotificationBinding(popup);
			}
		}
	}

	final AbstractDocumentView listener;
}
