/*
 * Mixes the x, y and z components of a four-component value toward a fixed color by a weight and
 * leaves w unchanged.
 */
package unnamed;

public class BlendTransform implements Matrix {
    private final double offsetX;
    private final double offsetY;
    private final double offsetZ;
    private final double inverseWeight;

    public BlendTransform(Color3 color,double weight){
        this.offsetX=color.getRed()*weight;
        this.offsetY=color.getGreen()*weight;
        this.offsetZ=color.getBlue()*weight;
        this.inverseWeight=1.0-weight;
    }

    @Override
    public double[] apply(double x,double y,double z,double w){
        double result[]=new double[4];
        // With weight 0.25 and red 0.8, x = 0.4 gives 0.4 * 0.75 + 0.2 = 0.5.
        result[0]=x*inverseWeight+offsetX;
        result[1]=y*inverseWeight+offsetY;
        result[2]=z*inverseWeight+offsetZ;
        result[3]=w;
        return result;
    }
}
