package unnamed;

public class SlotGroup {
}
