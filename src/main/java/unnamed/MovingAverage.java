/*
 * Running mean of the last size floats, kept in a ring buffer with an incrementally updated sum.
 */
package unnamed;

public class MovingAverage
{
    private float[] samples;
    private int index;
    private float sum;

    public MovingAverage(int size){
        this.samples = new float[size];
    }

    public float add(float value){
        if (index == samples.length) index = 0;
        sum -= samples[index];
        sum += value;
        samples[index] = value;
        index++;
        // Divides by capacity even before the buffer fills: with size 4, a first add(8) returns
        // 2.0.
        return sum / samples.length;
    }
}
