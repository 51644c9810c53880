package unnamed;

public class GroupHeader {
}
