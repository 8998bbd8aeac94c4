/*
 * Input checks for forms, mostly static, each returning true only for a non-empty string
 * (TextUtils.isEmpty treats null and "" alike) that meets a length rule or pattern. Most rules
 * only count characters, with no check of which characters they are. Some methods trim before
 * counting and others count spaces as well.
 */
package com.fenneren.thirdpartlibrary.common.utils;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegexValidateUtil {

    /**
     * 检查邮箱地址是否合法
     *
     * @param email
     * @return
     */
    public static boolean checkEmail(String email) {
        if (TextUtils.isEmpty(email)) {
            return false;
        }
        boolean isLegal = Pattern.compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*").matcher(email)
                .matches();

        return isLegal;
    }


    /**
     * 检查手机是否合法
     *
     * @param phoneNumber
     * @return
     */
    public static boolean checkPhoneNumber(String phoneNumber) {
        // Only the untrimmed length counts, so "12345678901" and a space followed by ten digits
        // both pass.
        if (!TextUtils.isEmpty(phoneNumber) && phoneNumber.length() == 11) {
            return true;
        }
        return false;
    }


    /**
     * 检查手机号码是否合法
     *
     * @return
     */
    public static boolean isRightPhoneNumber(String phoneNumber) {
        // Unlike checkPhoneNumber, surrounding spaces are trimmed before counting, so "
        // 12345678901 " passes.
        if (!TextUtils.isEmpty(phoneNumber) && phoneNumber.trim().length() == 11) {
            return true;
        }
        return false;
    }

    /**
     * 检查验证码是否合法
     *
     * @return
     */
    public static boolean isRightAuthCode(String authCode) {
        // The trimmed length must be exactly 4.
        if (!TextUtils.isEmpty(authCode) && authCode.trim().length() == 4) {
            return true;
        }
        return false;
    }

    /**
     * 检查评论是否合法
     *
     * @return
     */
    public static boolean isRightPublishComment(String comment) {
        // The bound counts UTF-16 chars, so a character outside the BMP, such as many emoji, uses
        // two of the 1000.
        return (!TextUtils.isEmpty(comment)) && comment.length() <= 1000;
    }

    /**
     * 检查交易密码是否合法
     *
     * @return
     */
    public static boolean isRightTradePassword(String password) {
        // Inclusive range 6 to 20, untrimmed, so spaces count toward the length.
        if (!TextUtils.isEmpty(password) && password.length() >= 6 && password.length() <= 20) {
            return true;
        }
        return false;
    }

    /**
     * 检查身份证号码是否合法
     *
     * @return
     */
    public static boolean isRightIdCard(String id) {
        // Only the length is checked: exactly 18 chars.
        if (!TextUtils.isEmpty(id) && id.length() == 18) {
            return true;
        }
        return false;
    }

    /**
     * 检查当前是否有表情
     *
     * @return
     */
    public boolean isEmoji(String message) {
        // The surrogate-pair ranges cover code points U+1F000 to U+1F7FF, and the last range
        // covers U+2600 to U+27FF in the BMP.
        String reg = "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]";
        Pattern p = Pattern.compile(reg, Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(message);
        // find() reports a match anywhere in the string, not only a whole-string match.
        return m.find();
    }

    /**
     * 检查昵称是否合法
     *
     * @return
     */
    public static boolean isRightNickname(String nickname) {
        // Inclusive range 4 to 16 chars, untrimmed.
        return (!TextUtils.isEmpty(nickname)) && nickname.length() >= 4 && nickname.length() <= 16;
    }

    /**
     * 检查密码是否合法
     *
     * @return
     */
    public static boolean isRightPassword(String password) {
        // A password of only spaces passes isEmpty but trims to length 0 and fails.
        if (!TextUtils.isEmpty(password) && password.trim().length() >= 6 && password.trim().length() <= 16) {
            return true;
        }
        return false;
    }

    /**
     * 检查个性签名是否合法
     *
     * @return
     */
    public static boolean isRightProfile(String profile) {
        // Any non-empty text up to 200 chars, untrimmed.
        return (!TextUtils.isEmpty(profile)) && profile.length() <= 200;
    }


}
