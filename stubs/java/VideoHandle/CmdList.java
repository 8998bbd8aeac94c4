// Stand-in for EpMedia (VideoHandle.CmdList): an ffmpeg command line being built.
package VideoHandle;

import java.util.ArrayList;

public class CmdList extends ArrayList<String> {

    public CmdList append(String s) {
        add(s);
        return this;
    }

    public CmdList append(float f) {
        add(String.valueOf(f));
        return this;
    }

    /** The command line, arguments joined by spaces. */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (String s : this) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(s);
        }
        return sb.toString();
    }
}
