package unnamed;

public interface Notifiable {
}
