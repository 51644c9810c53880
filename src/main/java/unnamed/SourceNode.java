package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * A node that stands for a source: the input a selector routes from, or a node of the location
 * tree whose path the browser's tree builder follows.
 */
public interface SourceNode
{
    /**
     * A new input node with no name, data or items.
     */
    static SourceNode create()
    {
        return new Input();
    }

    void setName(String name);

    void setData(SourceData data);

    void configure(String first, String second, String third, String fourth, String name, UUID uuid);

    void addItem(Object item);

    /**
     * The item at the top of the node's path.
     */
    SourceItem getRootItem();

    /**
     * The item of the path element the walk is at.
     */
    SourceItem getPathItem();

    /**
     * How many entries the node has.
     */
    int getCount();

    /**
     * Whether the entry the walk is at may be shown.
     */
    boolean canAccept();

    FolderCopy createEntry(String name, int index);

    FolderCopy createLastEntry(String name, int index);

    /**
     * An input node: the device path and port names of an input and its data, or a list of items.
     */
    class Input extends RoutingSource implements SourceNode
    {
        private String name;
        private SourceData data;
        private String[] path = new String[0];
        private UUID uuid;
        private final List<Object> items = new ArrayList<>();

        @Override
        public void setName(final String name)
        {
            this.name = name;
        }

        public String getName()
        {
            return name;
        }

        @Override
        public void setData(final SourceData data)
        {
            this.data = data;
        }

        public SourceData getData()
        {
            return data;
        }

        @Override
        public void configure(final String first, final String second, final String third, final String fourth,
            final String name, final UUID uuid)
        {
            this.path = new String[] { first, second, third, fourth };
            this.name = name;
            this.uuid = uuid;
        }

        public UUID getUuid()
        {
            return uuid;
        }

        @Override
        public void addItem(final Object item)
        {
            items.add(item);
        }

        @Override
        public SourceItem getRootItem()
        {
            return null;
        }

        @Override
        public SourceItem getPathItem()
        {
            return null;
        }

        @Override
        public int getCount()
        {
            return items.size();
        }

        @Override
        public boolean canAccept()
        {
            return true;
        }

        @Override
        public FolderCopy createEntry(final String name, final int index)
        {
            return FolderFactory.create(name);
        }

        @Override
        public FolderCopy createLastEntry(final String name, final int index)
        {
            return FolderFactory.create(name);
        }

        @Override
        public RoutingSource duplicate()
        {
            final Input copy = new Input();
            copy.name = name;
            copy.data = data;
            copy.path = path.clone();
            copy.uuid = uuid;
            copy.items.addAll(items);
            return copy;
        }
    }
}
