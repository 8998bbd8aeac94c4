// Stand-in for the Hyphenate chat SDK (com.hyphenate.chat.EMVideoMessageBody): a video message body
// holding the local file path, its thumbnail path and the length in seconds (nothing is uploaded).
package com.hyphenate.chat;

public class EMVideoMessageBody extends EMMessageBody {
    private final String localUrl;
    private final String localThumb;
    private final int length;

    public EMVideoMessageBody(String videoPath, String thumbPath, int length) {
        this.localUrl = videoPath;
        this.localThumb = thumbPath;
        this.length = length;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public String getLocalThumb() {
        return localThumb;
    }

    public int getDuration() {
        return length;
    }

    @Override
    public String toString() {
        return "video:" + localUrl + ",thumb:" + localThumb + ",length:" + length;
    }
}
