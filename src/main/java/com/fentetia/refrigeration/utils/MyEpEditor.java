/*
 * Builds an ffmpeg command line that encodes an image2 input pattern into an H.264 video and runs
 * it through the FFmpegCmd native wrapper. pic2video checks the size and frame rate and collects
 * the arguments in a CmdList. It then hands them to execCmd, which logs the joined command and
 * passes the wrapper's success, failure and progress callbacks on to the caller's listener.
 */
package com.fentetia.refrigeration.utils;

import Jni.FFmpegCmd;

import VideoHandle.CmdList;
import VideoHandle.OnEditorListener;

import android.util.Log;

/**
 * 视频编辑
 */

public class MyEpEditor {


/**
 * 图片合成视频
 *
 * @param inputfile    图片文件路径
 * @param outfile      输出文件保存路径
 * @param width        宽度
 * @param height       高度
 * @param rate         一秒几张
 * @param editorListener
 */

    public static void pic2video(String inputfile, String outfile, int width, int height, float rate,
                                 final OnEditorListener editorListener) {
        // A negative size fails at once through the listener. Zero passes this check, and because
        // -s is added only when both values are positive, a zero keeps the input frame size.
        if (width < 0 || height < 0) {
            Log.e("ffmpeg", "width and height must greater than 0");
            editorListener.onFailure();
            return;
        }
        // The rate becomes the input -framerate in images per second. For example, 0.5 shows each
        // image for two seconds, and 0 or below fails at once.
        if (rate <= 0) {
            Log.e("ffmpeg", "rate must greater than 0");
            editorListener.onFailure();
            return;
        }

        CmdList cmd = new CmdList();
        // Argument order matters to ffmpeg. -y overwrites an existing output. -framerate and -f
        // image2 come before -i so they apply to the input, while -vcodec libx264 comes after it
        // and so applies to the output.
        cmd.append("ffmpeg")
                .append("-y")
                .append("-framerate")
                .append(rate)
                .append("-f")
                .append("image2")
                .append("-i")
                .append(inputfile)
                .append("-vcodec")
                .append("libx264");
        // For example, 720 and 1280 add "-s 720x1280". If either value is 0, no scaling option is
        // added.
        if (width > 0 && height > 0) {
            cmd.append("-s")
                    .append(width + "x" + height);
        }
        // ffmpeg takes the output path as the last argument.
        cmd.append(outfile);
        execCmd(cmd, 0, editorListener);

    }


    /**
     * The space-joined string is built only for the log line. The array itself goes to
     * FFmpegCmd.exec, and each of its three callbacks is forwarded one to one.
     */
    private static void execCmd(CmdList cmd, long sumTime, final OnEditorListener onEditorListener) {
        String[] cmds = cmd.toArray(new String[]{});
        StringBuilder buffer = new StringBuilder();
        for (String s : cmds) {
            buffer.append(s);
            buffer.append(" ");
        }
        Log.v("EpMediaF", "cmd:" + buffer);
        FFmpegCmd.exec(cmds, sumTime, new OnEditorListener() {
            @Override
            public void onSuccess() {
                onEditorListener.onSuccess();

            }

            @Override
            public void onFailure() {
                onEditorListener.onFailure();

            }

            @Override
            public void onProgress(float progress) {
                onEditorListener.onProgress(progress);
            }
        });
    }




}
