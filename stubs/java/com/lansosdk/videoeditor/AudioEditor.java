// Stand-in for the LanSo video editor SDK (com.lansosdk.videoeditor.AudioEditor). Its native encoder
// is not rebuilt: a merge produces no file and answers null.
package com.lansosdk.videoeditor;

public class AudioEditor {

    private onAudioEditorProgressListener progressListener;

    public void setOnAudioEditorProgressListener(onAudioEditorProgressListener listener) {
        progressListener = listener;
    }

    /** Path of the video with the audio mixed in, or null when nothing was produced. */
    public String executeVideoMergeAudio(String videoPath, String audioPath, float videoVolume, float audioVolume) {
        return null;
    }

    public interface onAudioEditorProgressListener {
        void onProgress(AudioEditor editor, int percent);
    }
}
