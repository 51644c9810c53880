package unnamed;

public interface DeviceTarget extends Handle {

}
