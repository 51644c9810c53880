package unnamed;

public class EditController {
}
