// Stand-in for EpMedia (VideoHandle.EpEditor): video editing through ffmpeg. The ffmpeg encoder is not
// rebuilt, so an edit re-encodes nothing: it writes the output file as a copy of its input (a merge:
// of its first part, since no encoder joins them) and reports onSuccess() through the listener, on
// the calling thread; onFailure() when the input cannot be read or the output written.
package VideoHandle;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;

public class EpEditor {

    /** Re-encodes (clips, scales) a video to the output. */
    public static void exec(EpVideo epVideo, OutputOption outputOption, OnEditorListener onEditorListener) {
        copy(epVideo.videoPath, outputOption.outPath, onEditorListener);
    }

    /** Joins videos one after the other into the output. */
    public static void mergeByLc(Context context, List<EpVideo> epVideos, OutputOption outputOption, OnEditorListener onEditorListener) {
        copy(epVideos.isEmpty() ? null : epVideos.get(0).videoPath, outputOption.outPath, onEditorListener);
    }

    private static void copy(String in, String out, OnEditorListener listener) {
        try {
            File outFile = new File(out);
            if (outFile.getParentFile() != null) {
                outFile.getParentFile().mkdirs();
            }
            Files.copy(new File(in).toPath(), outFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException | RuntimeException e) {
            listener.onFailure();
            return;
        }
        listener.onSuccess();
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
