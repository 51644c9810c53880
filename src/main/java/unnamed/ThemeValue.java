package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * A value of a theme seen at each level of the model: the object itself and the descriptors
 * that describe it.
 */
public interface ThemeValue {

    BaseItem getItem();

    Context2 getContext2();

    Group getGroup();

    com.drarovan.flt.widget.theme.ThemeContext getParameterContext();

    Device2 getDevice();

    Clip2 getClip();
}
