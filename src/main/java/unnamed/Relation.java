package unnamed;

/**
 * A module's relation to another module whose definitions it may refer to.
 */
public class Relation {

    private final Module target;
    private final RelationKind kind;

    public Relation(Module target, RelationKind kind) {
        this.target = target;
        this.kind = kind;
    }

    public Module getTarget() {
        return target;
    }

    public RelationKind getKind() {
        return kind;
    }
}
