/*
 * Interface through which callers obtain five single parameter sources, two source lists and one
 * source group, each from an accessor that takes no arguments.
 */
package unnamed;

import com.drarovan.ramona.core.ParamSource;
import com.drarovan.ramona.core.ParamSourceGroup;
import com.drarovan.ramona.core.ParamSourceList;

public interface ParamSourceProvider extends SourceProvider {

    ParamSource firstSource();

    ParamSource secondSource();

    ParamSource thirdSource();

    ParamSource fourthSource();

    ParamSourceList firstSourceList();

    ParamSourceGroup sourceGroup();

    ParamSource fifthSource();

    ParamSourceList secondSourceList();
}
