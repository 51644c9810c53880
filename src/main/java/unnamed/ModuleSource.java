package unnamed;

import java.util.UUID;

/**
 * A port of a module chosen as a selector's input: the device and module path, the module's
 * indexes and the port, and the data of the port.
 */
public class ModuleSource extends RoutingSource {

    private String name;
    private SourceData data;
    private String first;
    private String second;
    private UUID uuid;
    private int firstIndex;
    private int secondIndex;

    protected ModuleSource() {
    }

    public static ModuleSource create() {
        return new ModuleSource();
    }

    public String getName() { return name; }
    public void setName(final String name) { this.name = name; }
    public SourceData getData() { return data; }
    public void setData(final SourceData data) { this.data = data; }
    public UUID getUuid() { return uuid; }

    public void configure(final String first, final String second, final String name, final UUID uuid,
        final int firstIndex, final int secondIndex) {
        this.first = first;
        this.second = second;
        this.name = name;
        this.uuid = uuid;
        this.firstIndex = firstIndex;
        this.secondIndex = secondIndex;
    }

    @Override
    public RoutingSource duplicate() {
        final ModuleSource copy = create();
        copy.configure(first, second, name, uuid, firstIndex, secondIndex);
        copy.data = data;
        return copy;
    }
}
