package support;

/**
 * The hint that SentryTitan sends with an event.
 */
public class EventParams {
    public final int type;
    public final String[] keys;

    public EventParams(int type, String[] keys) {
        this.type = type;
        this.keys = keys;
    }
}
