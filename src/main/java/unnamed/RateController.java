/*
 * Drives two motors with a coasting motion: begin turns each sensor reading into a starting
 * velocity, and each update moves the positions, slows the velocities and writes positions to the
 * motors. Velocity fields persist between runs, so a repeated impulse in the same direction can
 * build on leftover speed.
 */
package unnamed;

class RateController extends Animation
{
    double measuredA=0.;
    double targetA=0.;
    double measuredB=0.;
    double targetB=0.;
    double velocityA=0.;
    double velocityB=0.;
    double positionA=0.;
    double positionB=0.;
    final Hub hub;
    RateController(Hub hub, double time)
    {
        super(time);
        this.hub=hub;
    }
    // Values above the limit grow three times as fast
    public double scaleOverLimit(double val)
    {
        double lim=2000.;
        double factor=3.;
        if(val>lim)
        {
            // For example, 2500 becomes 2500 + 500*2 = 3500, so the result stays continuous at the
            // limit.
            return val+(val-lim)*2.;
        }
        return val;
    }
    @Override
    protected void begin()
    {
        double eA=scaleOverLimit(hub.sensorA.getValue());
        double eB=scaleOverLimit(hub.sensorB.getValue());
        super.begin();
        measuredA=hub.motorA.getPosition();
        positionA=measuredA;
        targetA=eA;
        // Keep momentum when the new impulse points the same way
        if(targetA*velocityA>0.)
        {
            targetA+=velocityA;
        }
        // Leftover speed in the opposite direction, or none, is discarded: velocity 50 with
        // impulse 30 gives 80, but with impulse -30 gives -30.
        velocityA=targetA;
        measuredB=hub.motorB.getPosition();
        positionB=measuredB;
        targetB=eB;
        if(targetB*velocityB>0.)
        {
            targetB+=velocityB;
        }
        velocityB=targetB;
    }
    @Override
    protected void update(double v,double time)
    {
        positionA+=velocityA*time;
        positionB+=velocityB*time;
        double f=3.;
        double q=hub.tuning.getDamping()*200;
        // A proportional decay followed by a constant q*time loss clamped at zero makes speeds
        // reach zero in finite time rather than only shrinking.
        velocityA-=velocityA*(f*time);
        velocityB-=velocityB*(f*time);
        velocityA=Math.copySign(Math.max(0,Math.abs(velocityA)-q*time),velocityA);
        velocityB=Math.copySign(Math.max(0,Math.abs(velocityB)-q*time),velocityB);
        // The cast truncates toward zero, while the fractional part stays in positionA for later
        // steps.
        hub.motorA.setPosition((long)positionA);
        hub.motorB.setPosition((long)positionB);
        double s=1.;
        // The animation ends only when both axes are below 1 in magnitude.
        if(Math.abs(velocityA)<s&&Math.abs(velocityB)<s)
        {
            setFinished(true);
        }
    }
}
