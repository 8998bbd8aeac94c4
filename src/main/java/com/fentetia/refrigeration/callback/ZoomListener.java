/*
 * Turns two-finger pinch gestures on a view into zoom calls on a MediaUtils instance. onTouch
 * counts the pointers in mode and records their spacing when a second finger lands. On each move
 * it compares the new spacing with the last one, calls setZoomByRate with their ratio, and then
 * re-bases oldDist. setMediaUtils must be called before a pinch moves, because zoom uses the field
 * directly.
 */
package com.fentetia.refrigeration.callback;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.werb.mediautilsdemo.MediaUtils;

public class ZoomListener implements View.OnTouchListener {
    private static final String TAG = "ZoomListener";
    
    private MediaUtils mMediaUtils;
    /**
     * Pointer count: set to 1 by the first down, raised or lowered by one for each extra pointer,
     * and reset to 0 on the final up.
     */
    private int mode;
    float oldDist;

    public ZoomListener (){
        mode = 0;
    }

    public void setMediaUtils(MediaUtils mediaUtils) {
        mMediaUtils = mediaUtils;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                mode = 1;
                Log.d(TAG, "ACTION_DOWN: ");
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                Log.d(TAG, "ACTION_POINTER_DOWN: ");
                oldDist = spacing(motionEvent);//计算双触点距离
                mode++;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode >= 2) {//双指时才进行缩放动作
                    float newDist = spacing(motionEvent);//新的双触点距离
                    Log.d(TAG, "ACTION_MOVE: newDist = " + newDist + "--oldDist = " + oldDist);
                    // A one-pixel dead band ignores jitter. Example: oldDist 100 and newDist 120
                    // call zoom(1.2). A newDist of 80 calls zoom(-0.8), where the sign marks a
                    // shrink.
                    if (newDist > oldDist + 1) {//双触点距离变大，手势放大
                        zoom(newDist / oldDist);//调用缩放方法
                        oldDist = newDist;
                    }
                    if (newDist < oldDist - 1) {//双触点距离变小，手势缩小
                        zoom(-newDist / oldDist);//调用缩放方法
                        oldDist = newDist;
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                Log.d(TAG, "ACTION_POINTER_UP: ");
                mode--;
                break;
            case MotionEvent.ACTION_UP:
                Log.d(TAG, "ACTION_UP: ");
                mode = 0;
                break;
        }
        // Returning true for every event, including ACTION_DOWN, keeps the rest of the gesture
        // coming to this listener.
        return true;
    }

    private void zoom (float percent) {
        mMediaUtils.setZoomByRate(percent);
    }

    /**
     * Reads pointer indexes 0 and 1, so at least two pointers must be down; both callers only run
     * in that state.
     */
    private float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }
}
