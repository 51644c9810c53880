package unnamed;

import com.drarovan.ramona.core.Handle;

public interface DeviceTarget extends Handle {

}
