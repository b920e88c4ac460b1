package events;

/**
 * A message to the keyboard on the EventBus: a code and its data.
 */
public final class ClipboardEvent {

    public final int code;

    public final Object data;

    public ClipboardEvent(int code, Object data) {
        this.code = code;
        this.data = data;
    }
}
