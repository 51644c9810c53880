package unnamed;

public class AccountDialogBase {
}
