package unnamed;

import com.drarovan.ramona.core.Context2;

public interface ValueTarget extends Context2 {

}
