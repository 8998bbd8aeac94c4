// Stand-in for EpMedia (Jni.FFmpegCmd): runs an ffmpeg command line. The native ffmpeg is not rebuilt,
// so a command encodes nothing: it writes its output (the last argument) as a copy of its first input
// (the first "-i" argument; for an image pattern such as image_%d.jpeg, its first image) and reports
// onSuccess() through the listener, on the calling thread; onFailure() when that cannot be done.
package Jni;

import VideoHandle.OnEditorListener;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FFmpegCmd {

    private static final Pattern FRAME_NUMBER = Pattern.compile("%(0?\\d*)d");

    public static void exec(String[] cmds, long duration, OnEditorListener listener) {
        int i = Arrays.asList(cmds).indexOf("-i");
        if (i < 0 || i + 1 >= cmds.length - 1) {
            listener.onFailure();
            return;
        }
        String input = cmds[i + 1];
        Matcher frame = FRAME_NUMBER.matcher(input);
        if (!new File(input).exists() && frame.find()) {
            input = input.substring(0, frame.start())
                    + String.format(Locale.ROOT, "%" + frame.group(1) + "d", 0) + input.substring(frame.end());
        }
        try {
            File out = new File(cmds[cmds.length - 1]);
            if (out.getParentFile() != null) {
                out.getParentFile().mkdirs();
            }
            Files.copy(new File(input).toPath(), out.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException | RuntimeException e) {
            listener.onFailure();
            return;
        }
        listener.onSuccess();
    }
}
