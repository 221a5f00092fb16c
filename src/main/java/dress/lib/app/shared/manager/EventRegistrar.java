package dress.lib.app.shared.manager;

import org.greenrobot.eventbus.EventBus;

/**
 * Registers subscribers with the default EventBus, once each (BaseActivity may have registered them).
 */
public class EventRegistrar {
    private static EventRegistrar instance;

    public static synchronized EventRegistrar getInstance() {
        if (instance == null) {
            instance = new EventRegistrar();
        }
        return instance;
    }

    public void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }
}
