// Stand-in for EpMedia (VideoHandle.EpEditor): video editing through ffmpeg. The ffmpeg encoder is not
// rebuilt, so every edit reports onFailure() through the listener, on the calling thread.
package VideoHandle;

import android.content.Context;

import java.util.List;

public class EpEditor {

    /** Re-encodes (clips, scales) a video to the output. */
    public static void exec(EpVideo epVideo, OutputOption outputOption, OnEditorListener onEditorListener) {
        onEditorListener.onFailure();
    }

    /** Joins videos one after the other into the output. */
    public static void mergeByLc(Context context, List<EpVideo> epVideos, OutputOption outputOption, OnEditorListener onEditorListener) {
        onEditorListener.onFailure();
    }

    /** Where and how to write the result. */
    public static class OutputOption {
        private final String outPath;
        public int frameRate = 0;
        public int bitRate = 0;
        private int width = 0;
        private int height = 0;

        public OutputOption(String outPath) {
            this.outPath = outPath;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public void setHeight(int height) {
            this.height = height;
        }
    }
}
