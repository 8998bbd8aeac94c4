package com.fentetia.refrigeration.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.fenneren.api.bean.BaseIndexEntity;
import com.fenneren.thirdpartlibrary.common.utils.ContextHolder;
import com.fenneren.thirdpartlibrary.common.utils.CustomActivityManager;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.config.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Phone helpers: opening the dialer and finding phone numbers in text.
 */
public class Utils {

    /**
     * Mobile numbers (11 digits starting with 1), 400/800 hotlines and landlines with an area code,
     * with or without "-" separators.
     */
    private static final Pattern TEL_PATTERN = Pattern.compile(
            "(?<!\\d)(1[3-9]\\d{9}|[48]00-?\\d{3}-?\\d{4}|0\\d{2,3}-?\\d{7,8})(?!\\d)");

    /**
     * Opens the dialer with the number filled in, from the screen in front.
     */
    public static void dial(String tel) {
        dial(CustomActivityManager.getScreenManager().currentActivity(), tel);
    }

    /**
     * A value without any digit is no number (e.g. the "service_tel" key): the service line is
     * dialled instead. An empty value only shows a toast.
     */
    public static void dial(Activity activity, String tel) {
        if (tel == null || tel.trim().length() == 0) {
            ToastUtils.showToast("电话号码为空");
            return;
        }
        if (!tel.matches(".*\\d.*")) {
            tel = getServiceTel();
        }
        Context context = activity != null ? activity : ContextHolder.getContext();
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel.trim()));
        if (activity == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast("无法拨打电话：" + tel);
        }
    }

    /**
     * Dials the service line: the number from the server's config when it has been loaded,
     * otherwise the built-in one.
     */
    public static void dialService() {
        dial(getServiceTel());
    }

    private static String getServiceTel() {
        BaseIndexEntity indexEntity = AppCache.getIndexEntity();
        if (indexEntity != null && !TextUtils.isEmpty(indexEntity.getService_tel())) {
            return indexEntity.getService_tel();
        }
        return Config.SERVICE_TEL;
    }

    /**
     * Every phone number in the text, in order of appearance, each once. Empty for null text.
     */
    public static List<String> getTelFromMessage(String message) {
        List<String> list = new ArrayList<>();
        if (TextUtils.isEmpty(message)) {
            return list;
        }
        Matcher matcher = TEL_PATTERN.matcher(message);
        while (matcher.find()) {
            String tel = matcher.group(1);
            if (!list.contains(tel)) {
                list.add(tel);
            }
        }
        return list;
    }

    /**
     * The message with every phone number in it highlighted and dialable by a tap. The TextView
     * needs a LinkMovementMethod for the taps to arrive.
     */
    public static CharSequence getServiceTelSpannable(String message) {
        if (message == null) {
            return "";
        }
        SpannableString spannable = new SpannableString(message);
        int from = 0;
        for (final String tel : getTelFromMessage(message)) {
            from = 0;
            int index = message.indexOf(tel, from);
            while (index >= 0) {
                spannable.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        dial(tel);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(AppCommonUtils.getCustomColor(R.color.main_color));
                        ds.setUnderlineText(false);
                    }
                }, index, index + tel.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                from = index + tel.length();
                index = message.indexOf(tel, from);
            }
        }
        return spannable;
    }
}
