// Stand-in for Luban (top.zibin.luban.Luban): no compression is done; each image is handed back as it is (get()
// returns the files, launch() reports each one to the listener on the main thread).
package top.zibin.luban;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Luban {

    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder();
    }

    public static class Builder {

        private final List<File> mFiles = new ArrayList<>();
        private OnCompressListener mListener;

        public Builder load(File file) {
            mFiles.add(file);
            return this;
        }

        public Builder load(List<String> paths) {
            for (String path : paths) {
                mFiles.add(new File(path));
            }
            return this;
        }

        /** 小于这个大小（KB）的图不压缩；这里都不压缩 */
        public Builder ignoreBy(int sizeKb) {
            // The size is ignored and nothing is compressed; the library compresses each image
            // larger than this many KB.
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            mListener = listener;
            return this;
        }

        /** 同步返回结果；有图片不存在时抛 FileNotFoundException */
        public List<File> get() throws IOException {
            List<File> result = new ArrayList<>();
            for (File file : mFiles) {
                if (!file.isFile()) {
                    throw new FileNotFoundException(file.getPath());
                }
                result.add(file);
            }
            return result;
        }

        /** 异步：在主线程依次回调 onStart、每张图的 onSuccess（图片不存在时 onError） */
        public void launch() {
            final OnCompressListener listener = mListener;
            if (listener == null) {
                return;
            }
            final List<File> files = new ArrayList<>(mFiles);
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onStart();
                    for (File file : files) {
                        if (file.isFile()) {
                            // The original file is passed on; the library passes a compressed
                            // copy, or the original when under the ignoreBy size.
                            listener.onSuccess(file);
                        } else {
                            listener.onError(new FileNotFoundException(String.valueOf(file)));
                        }
                    }
                }
            });
        }
    }
}
