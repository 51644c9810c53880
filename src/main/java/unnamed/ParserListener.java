package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * The source a waveform view reads: the owner of its parameters, its group, the curve type its
 * values are drawn with and the smallest spacing between drawn points.
 */
public interface ParserListener {

    ParameterOwner getOwner();

    Group getGroup();

    CurveType getCurveType();

    double getMinSpacing();
}
