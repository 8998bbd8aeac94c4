// Stand-in for the LanSo video editor SDK (com.lansosdk.videoeditor.AudioEditor). Its native encoder
// is not rebuilt, so a merge mixes nothing in: it writes a copy of the video beside it
// (<name>_music.mp4) and answers that path; null when the copy cannot be made.
package com.lansosdk.videoeditor;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class AudioEditor {

    private onAudioEditorProgressListener progressListener;

    public void setOnAudioEditorProgressListener(onAudioEditorProgressListener listener) {
        progressListener = listener;
    }

    /** Path of the video with the audio mixed in, or null when nothing was produced. */
    public String executeVideoMergeAudio(String videoPath, String audioPath, float videoVolume, float audioVolume) {
        try {
            File video = new File(videoPath);
            String name = video.getName();
            int dot = name.lastIndexOf('.');
            File out = new File(video.getParentFile(), (dot > 0 ? name.substring(0, dot) : name) + "_music.mp4");
            Files.copy(video.toPath(), out.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return out.getAbsolutePath();
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    public interface onAudioEditorProgressListener {
        void onProgress(AudioEditor editor, int percent);
    }
}
