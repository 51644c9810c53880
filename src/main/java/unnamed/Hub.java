package unnamed;

/**
 * Kinetic movement of a view along two axes: per axis a sensor that reads the speed of the last
 * gesture and a motor that moves the view, and the tuning that damps the movement.
 */
class Hub
{
    /** Reads a speed, in units per second. */
    interface Sensor
    {
        double getValue();
    }

    /** Holds and sets a position along one axis. */
    interface Motor
    {
        long getPosition();

        void setPosition(long position);
    }

    /** The damping applied while moving, as a fraction. */
    interface Tuning
    {
        double getDamping();
    }

    final Sensor sensorA;
    final Sensor sensorB;
    final Motor motorA;
    final Motor motorB;
    final Tuning tuning;

    Hub(Sensor sensorA, Sensor sensorB, Motor motorA, Motor motorB, Tuning tuning)
    {
        this.sensorA = sensorA;
        this.sensorB = sensorB;
        this.motorA = motorA;
        this.motorB = motorB;
        this.tuning = tuning;
    }
}
