package errors;

/** An error that carries its own crash report, sent as it is by the crash handler. */
public class ReportableException extends RuntimeException {
    private final String report;

    public ReportableException(String report) {
        super(report);
        this.report = report;
    }

    public String getReport() {
        return report;
    }
}
