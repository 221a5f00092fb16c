package app.manager;

import java.io.Serializable;
import java.util.HashMap;

/**
 * A page to open: its class and the extras it is opened with.
 */
public class PageRoute {

    public static class Route implements Serializable {
        public Class<?> targetClass;
        public HashMap<String, Object> extras = new HashMap<>();
    }
}
