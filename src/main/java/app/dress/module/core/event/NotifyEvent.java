/*
 * Carries one notification to whoever receives the event. The inner Notification holds four
 * strings that are set once in its constructor and exposed only through getters. The event's own
 * notification field is public and not final, so it can be replaced after posting.
 */
package app.dress.module.core.event;

/**
 * A push notification to show in the app: its title, content, icon and the link it opens.
 */
public class NotifyEvent {
    public Notification notification;

    public NotifyEvent(Notification notification) {
        this.notification = notification;
    }

    /**
     * Immutable: each field is final and assigned only in the constructor. Null values are stored
     * as given.
     */
    public static class Notification {
        private final String title;
        private final String content;
        private final String icon;
        private final String intentUri;

        public Notification(String title, String content, String icon, String intentUri) {
            this.title = title;
            this.content = content;
            this.icon = icon;
            this.intentUri = intentUri;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getIcon() {
            return icon;
        }

        public String getIntentUri() {
            return intentUri;
        }
    }
}
