package unnamed;

/**
 * User details, as its callers use it.
 */
public class UserDetails {
    private String text;
    private boolean flag;
    private String text2;
    private String text3;

    public UserDetails(String text, boolean flag, String text2, String text3) {
        this.text = text;
        this.flag = flag;
        this.text2 = text2;
        this.text3 = text3;
    }

}
