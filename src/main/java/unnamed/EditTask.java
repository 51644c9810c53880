package unnamed;

public abstract class EditTask {
}
