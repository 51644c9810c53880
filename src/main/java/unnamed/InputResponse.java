package unnamed;

public class InputResponse {
}
