package unnamed;

public enum CommandType {
    PASTE
}
