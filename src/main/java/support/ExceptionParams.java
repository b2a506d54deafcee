package support;

/**
 * The hint that SentryTitan sends with an exception.
 */
public class ExceptionParams {
    public final String message;
    public final String[] keys;

    public ExceptionParams(String message, String[] keys) {
        this.message = message;
        this.keys = keys;
    }
}
