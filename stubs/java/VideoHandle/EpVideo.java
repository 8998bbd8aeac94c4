// Stand-in for EpMedia (VideoHandle.EpVideo): a source video and the part of it to keep.
package VideoHandle;

public class EpVideo {

    final String videoPath;
    private float clipStart;
    private float clipDuration;
    private boolean clip;

    public EpVideo(String videoPath) {
        this.videoPath = videoPath;
    }

    /** Keeps only [start, start + duration), in seconds. */
    public EpVideo clip(float start, float duration) {
        clip = true;
        clipStart = start;
        clipDuration = duration;
        return this;
    }
}
