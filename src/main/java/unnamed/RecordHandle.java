package unnamed;

/**
 * The item a record of a library index stands for, as a panel shows it: its name and status, its
 * type and the owner of the record, within the phase that found it.
 */
public class RecordHandle extends ItemHandle {

    private final PhaseHost phaseHost;
    private final String status;
    private final String name;
    private final Object type;
    private final RecordOwner owner;

    protected RecordHandle(PhaseHost phaseHost, String status, String name, Object type, RecordOwner owner) {
        this.phaseHost = phaseHost;
        this.status = status;
        this.name = name;
        this.type = type;
        this.owner = owner;
    }

    public static RecordHandle create(PhaseHost phaseHost, String status, String name, Object type, RecordOwner owner) {
        return new RecordHandle(phaseHost, status, name, type, owner);
    }

    public PhaseHost getPhaseHost() {
        return phaseHost;
    }

    public String getStatus() {
        return status;
    }

    public String getName() {
        return name;
    }

    public Object getRecordType() {
        return type;
    }

    public RecordOwner getOwner() {
        return owner;
    }
}
