/*
 * Writes the clips held in a list of clip slots into one message: write walks the slots in list
 * order and writes each present clip's data as message data.
 */
package unnamed;

import com.drarovan.ramona.core.MessageWriter;
import com.drarovan.ramona.core.ProductDefinition;

import java.util.Iterator;
import java.util.List;

class ClipCollector extends ProductDefinition
{

	ClipCollector(ClipOwner owner, List items) {
		this.owner = owner;
		this.items = items;
	}

    @Override
    protected void write(MessageWriter writer)
    {
        List<ClipSlot> it = items;
        for(Iterator<ClipSlot> iterator = it.iterator(); iterator.hasNext();)
        {
            ClipSlot slot = iterator.next();
            ClipContent clip = slot.getClip();
            // Empty slots write nothing, so the message can hold fewer entries than the list has
            // slots.
            if(clip != null)
                writer.write(clip.getData().toMessageData());
        }

    }

    final List items;
    final ClipOwner owner;

}
