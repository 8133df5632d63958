package app.util;

import org.greenrobot.eventbus.EventBus;

/** The app's one event bus. */
public class AppEventBus {

    public static EventBus getBus() {
        return EventBus.getDefault();
    }
}
