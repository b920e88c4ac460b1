/*
 * Clipboard entry ordered by compareTo: pinned entries first, then newest first.
 */
package com.bralerix.model.app;

import android.text.TextUtils;

/**
 * A copied text. Pinned ("top") items sort first, then the newest.
 */
public final class ClipBoardItem implements Comparable<ClipBoardItem> {

    private final String content;
    private long timestamp;
    private boolean top;

    public ClipBoardItem(String content, long timestamp) {
        this.content = content;
        this.timestamp = timestamp;
    }

    public String getContent() {
        return content;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    /**
     * Null or empty text makes an entry invalid.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(content);
    }

    @Override
    public int compareTo(ClipBoardItem other) {
        // Pin state decides first; time only breaks ties.
        if (top != other.top) {
            return top ? -1 : 1;
        }
        // For two unpinned entries at times 5 and 9, Long.compare(9, 5) is positive, so the one at
        // 9 sorts first.
        return Long.compare(other.timestamp, timestamp);
    }
}
