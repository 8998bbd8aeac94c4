// Stand-in for EpMedia (Jni.FFmpegCmd): runs an ffmpeg command line. The native ffmpeg is not rebuilt,
// so every command reports onFailure() through the listener, on the calling thread.
package Jni;

import VideoHandle.OnEditorListener;

public class FFmpegCmd {

    public static void exec(String[] cmds, long duration, OnEditorListener listener) {
        listener.onFailure();
    }
}
