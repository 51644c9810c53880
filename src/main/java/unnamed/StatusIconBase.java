package unnamed;

public class StatusIconBase {
}
