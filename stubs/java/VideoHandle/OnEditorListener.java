// Stand-in for EpMedia (VideoHandle.OnEditorListener): result of a video edit.
package VideoHandle;

public interface OnEditorListener {
    void onSuccess();

    void onFailure();

    void onProgress(float progress);
}
