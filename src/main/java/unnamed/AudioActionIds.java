package unnamed;

public class AudioActionIds {
    public static final AudioActionIds SETTINGS = new AudioActionIds();
}
