package unnamed;

public interface Attachment {
}
