/*
 * A TimerTask that, on each tick, posts a message whose handler scrolls the ListView 5 pixels
 * down.
 */
package com.fentetia.refrigeration.utils;

import android.os.Handler;
import android.os.Message;
import android.widget.ListView;

import java.util.TimerTask;

public class TimeTaskScroll extends TimerTask {

    private ListView listView;

    public TimeTaskScroll(ListView listView) {
        this.listView = listView;
    }

    /**
     * 利用handler 实现 平滑滚动
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (listView == null) {
                return;
            }
            listView.smoothScrollBy(5, 0);
        }
    };

    @Override
    public void run() {
        // run executes on the Timer's thread; the Handler field, built without a Looper, belongs
        // to the thread that created this task, so the scroll runs there.
        Message message = handler.obtainMessage();
        handler.sendMessage(message);
    }

}
