package unnamed;

/**
 * A point of a clip's automation data: where it ends and the curve (rate) it has there.
 */
public interface ValuePoint {

    int size();

    double getStart();

    double getEnd();

    double getCurve();

    void setStart(double start);

    void setCurve(double curve);
}
