package android.support.v4.media;

import org.greenrobot.eventbus.EventBus;

import events.ClipboardEvent;

/**
 * Posts a code-tagged message (the app's own helper, not a support-library class).
 */
public final class e {

    public static void i(int code, Object data, EventBus bus) {
        bus.post(new ClipboardEvent(code, data));
    }
}
