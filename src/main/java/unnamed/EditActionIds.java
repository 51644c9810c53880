package unnamed;

public class EditActionIds {
    public static final EditActionIds COPY = new EditActionIds();
}
