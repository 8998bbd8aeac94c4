// Stand-in for TinyPinyin (com.github.promeg.pinyinhelper.Pinyin): the callers only use the first letter (contact
// grouping / sorting by initial), so this gives the upper-case initial of a common Chinese character — taken from its
// place in the GB2312 level-1 table, which is ordered by pinyin — and the character itself otherwise (ASCII letters
// upper-cased).
package com.github.promeg.pinyinhelper;

import java.nio.charset.Charset;

public final class Pinyin {

    /** GB2312 一级汉字里每个声母的第一个区位码（区 * 100 + 位），最后一项是一级汉字的结尾 */
    private static final int[] BOUNDARIES = {
            1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106, 3212, 3472, 3635,
            3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};
    private static final char[] INITIALS = {
            'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'J', 'K', 'L', 'M', 'N',
            'O', 'P', 'Q', 'R', 'S', 'T', 'W', 'X', 'Y', 'Z'};

    private static final Charset GB2312 = lookup();

    private Pinyin() {
    }

    public static String toPinyin(char c) {
        if (c >= 'a' && c <= 'z') {
            return String.valueOf((char) (c - 'a' + 'A'));
        }
        if (c < 0x4E00 || c > 0x9FA5 || GB2312 == null) {
            return String.valueOf(c);
        }
        byte[] bytes = String.valueOf(c).getBytes(GB2312);
        if (bytes.length != 2) {
            return String.valueOf(c);
        }
        int code = ((bytes[0] & 0xFF) - 160) * 100 + ((bytes[1] & 0xFF) - 160);
        for (int i = 0; i < INITIALS.length; i++) {
            if (code >= BOUNDARIES[i] && code < BOUNDARIES[i + 1]) {
                return String.valueOf(INITIALS[i]);
            }
        }
        // 二级汉字按部首排序，没有拼音顺序
        return String.valueOf(c);
    }

    private static Charset lookup() {
        try {
            return Charset.forName("GB2312");
        } catch (Exception e) {
            return null;
        }
    }
}
