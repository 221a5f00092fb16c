/*
 * Request body for a report or feedback: a type, a title, a text and an optional attachment naming
 * what is reported. Apart from getType, both this class and Attachment have only setters, so their
 * values leave the object through serialization or reflection.
 */
package com.ralretro.gm.dress.entity;

import java.io.Serializable;

public class Feedback implements Serializable {
    private int type;
    private String title;
    private String content;
    /**
     * attachment stays null unless set.
     */
    private Attachment attachment;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setAttachment(Attachment attachment) {
        this.attachment = attachment;
    }

    /**
     * Names the reported source by type and id, with its text, an icon and the target user id.
     */
    public static class Attachment implements Serializable {
        /**
         * sourceType is a long here, while the type fields elsewhere in these entities are ints.
         */
        private long sourceType;
        private long sourceId;
        private String sourceContent;
        private String icon;
        private long targetUid;

        public void setSourceType(long sourceType) {
            this.sourceType = sourceType;
        }

        public void setSourceId(long sourceId) {
            this.sourceId = sourceId;
        }

        public void setSourceContent(String sourceContent) {
            this.sourceContent = sourceContent;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setTargetUid(long targetUid) {
            this.targetUid = targetUid;
        }
    }
}
