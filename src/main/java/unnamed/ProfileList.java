package unnamed;

public class ProfileList {
}
