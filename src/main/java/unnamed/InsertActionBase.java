package unnamed;

public abstract class InsertActionBase {
}
