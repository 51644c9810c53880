package unnamed;

public class DocumentEventHandler {
}
