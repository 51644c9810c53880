package unnamed;

public class ViewHosts {
}
