package shader;

// A shader that failed to compile or a program that failed to link, with the GL log and the source.
public class ShaderCompileException extends RuntimeException {
    private final String logName;
    private final String log;
    private final String source;

    public ShaderCompileException(String message, String logName, String log, String source) {
        super(message);
        this.logName = logName;
        this.log = log;
        this.source = source;
    }

    public String getLogName() {
        return logName;
    }

    public String getLog() {
        return log;
    }

    public String getSource() {
        return source;
    }
}
