package unnamed;

import com.drarovan.base.io.BinaryReader;
import com.drarovan.base.io.ByteOrderDataOutput;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * One result of a test: a check that passed or failed, a failure, a warning, or a note. A failure
 * may be critical, which stops the test, or be only a warning. Messages travel from the test
 * client to the runner: write puts the class name first, then the fields of each class from the
 * base down, and read rebuilds the message with the class's reading constructor, taking
 * (BinaryReader, FileMapper, int) or (BinaryReader, int). A class without one is read back as a
 * plain message with the same text, severity and flags.
 */
public abstract class TestMessage {

    private final String stackTrace;
    private final boolean critical;
    private final boolean warning;
    private final String text;
    private final Severity severity;

    protected TestMessage(StackTraceElement[] creationStackTrace, boolean critical, boolean warning) {
        this.stackTrace = format(creationStackTrace);
        this.critical = critical;
        this.warning = warning;
        this.text = null;
        this.severity = null;
    }

    protected TestMessage(StackTraceElement[] creationStackTrace) {
        this(creationStackTrace, false, false);
    }

    protected TestMessage(Throwable cause, boolean critical) {
        final StringWriter sw = new StringWriter();
        cause.printStackTrace(new PrintWriter(sw));
        this.stackTrace = sw.toString();
        this.critical = critical;
        this.warning = false;
        this.text = null;
        this.severity = null;
    }

    protected TestMessage(Throwable cause) {
        this(cause, false);
    }

    protected TestMessage(BinaryReader reader, int version) throws IOException {
        this.stackTrace = reader.readString();
        this.critical = reader.readBoolean();
        this.warning = reader.readBoolean();
        this.text = reader.readString();
        this.severity = Severity.valueOf(reader.readString());
    }

    private static String format(StackTraceElement[] frames) {
        if (frames == null)
            return "";
        final StringBuilder sb = new StringBuilder();
        for (StackTraceElement frame : frames)
            sb.append("\tat ").append(frame).append('\n');
        return sb.toString();
    }

    public void write(ByteOrderDataOutput out, FileMapper mapper) throws IOException {
        out.writeString(getClass().getName());
        out.writeString(stackTrace);
        out.writeBoolean(critical);
        out.writeBoolean(warning);
        out.writeString(getMessage());
        out.writeString(getSeverity().name());
    }

    public static TestMessage read(BinaryReader reader, FileMapper mapper, int version) throws IOException {
        final String className = reader.readString();
        final Class<?> type;
        try {
            type = Class.forName(className);
        } catch (ClassNotFoundException e) {
            return new Received(reader, version);
        }
        try {
            try {
                final Constructor<?> c = type.getDeclaredConstructor(BinaryReader.class, FileMapper.class, int.class);
                c.setAccessible(true);
                return (TestMessage) c.newInstance(reader, mapper, version);
            } catch (NoSuchMethodException e) {
                final Constructor<?> c = type.getDeclaredConstructor(BinaryReader.class, int.class);
                c.setAccessible(true);
                return (TestMessage) c.newInstance(reader, version);
            }
        } catch (NoSuchMethodException e) {
            return new Received(reader, version);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof IOException)
                throw (IOException) e.getCause();
            throw new IOException("Could not read test message of type " + className, e.getCause());
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new IOException("Could not read test message of type " + className, e);
        }
    }

    /**
     * The text of the message.
     */
    public abstract String describe();

    public String getMessage() {
        return text != null ? text : describe();
    }

    public String getText() {
        return getMessage();
    }

    /**
     * Where the message was made, one frame a line; "" when unknown.
     */
    public String getStackTrace() {
        return stackTrace;
    }

    public String getDetails() {
        return stackTrace;
    }

    /**
     * Whether the check the message reports passed.
     */
    public boolean isPassed() {
        return false;
    }

    /** Whether the failure stops the test: a fatal one is critical (as the runner stops a test on it). */
    public boolean isCritical() {
        return isFatal();
    }

    /**
     * Whether the failure stops the test.
     */
    public boolean isFatal() {
        return critical;
    }

    /**
     * Whether a failure counts only as a warning.
     */
    public boolean isSuppressed() {
        return warning;
    }

    public Severity getSeverity() {
        if (severity != null)
            return severity;
        if (isPassed())
            return Severity.ALL_GOOD;
        return isSuppressed() ? Severity.WARNING : Severity.ERROR;
    }

    public CheckStatus getStatus() {
        final Severity s = getSeverity();
        return s == Severity.ALL_GOOD || s == Severity.INFORMATION ? CheckStatus.ALL_GOOD
                : s == Severity.WARNING ? CheckStatus.WARNING : CheckStatus.FAILED;
    }

    protected ErrorType getErrorType() {
        return ErrorType.CHECK_FAILED;
    }

    @Override
    public String toString() {
        return getMessage();
    }

    /**
     * A message whose class cannot be rebuilt here, kept with its text, severity and flags.
     */
    private static final class Received extends TestMessage {

        Received(BinaryReader reader, int version) throws IOException {
            super(reader, version);
        }

        @Override
        public String describe() {
            return getMessage();
        }
    }
}
