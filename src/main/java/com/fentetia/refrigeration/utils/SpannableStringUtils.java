/*
 * Builds styled text: centered inline icons, main-color highlighting of every occurrence of a
 * search term with the last one clickable, and clickable phone numbers found in a message. Phone
 * numbers come from Utils.getTelFromMessage, and each gets a span at its first index in the text.
 * On click, every variant checks login and then, depending on the variant, auth and VIP status,
 * before dialing and uploading a call record for contentId. The phone variants differ in span
 * color, number masking and which checks run.
 */
package com.fentetia.refrigeration.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.View;

import com.fenneren.thirdpartlibrary.common.utils.ContextHolder;
import com.fenneren.thirdpartlibrary.common.utils.CustomActivityManager;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.dialog.DialogHelper;
import com.fentetia.refrigeration.ui.SelectAuthTypeActivity;

import java.util.ArrayList;
import java.util.List;

public class SpannableStringUtils {

	private static final String TAG = "SpannableStringUtils";

	/**
	 * 图片居中对齐 ImageSpan 以中间对齐；ImageSpan 以基线对齐
	 */
	public static SpannableStringBuilder getImageBuilder(int imageResource){
		// Three spaces where the image span covers only the middle one (index 1 to 2), so a space
		// pads each side of the icon.
		SpannableStringBuilder builder = new SpannableStringBuilder("   ");

		CenterAlignImageSpan span = new CenterAlignImageSpan(ContextHolder.getContext(), imageResource);
		builder.setSpan(span, 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return builder;
	}

	public static void setImageSpan(SpannableStringBuilder builder,int imageResource, int start){
		if(builder == null){
			return;
		}

		CenterAlignImageSpan span = new CenterAlignImageSpan(ContextHolder.getContext(), imageResource);
		// The span covers the one character just before start, which the image replaces; start
		// must be at least 1.
		builder.setSpan(span, start - 1, start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	}

	public static class CenterAlignImageSpan extends ImageSpan{

		public CenterAlignImageSpan(Context context, int resourceId) {
			super(context, resourceId);
		}

		@Override
		public void draw(Canvas canvas, CharSequence text,
						 int start, int end, float x,
						 int top, int y, int bottom, Paint paint) {
			Drawable b = getDrawable();
			Paint.FontMetricsInt fm = paint.getFontMetricsInt();
			// The icon is centered on the midpoint of the text's ascent and descent around
			// baseline y. For example, y=100, ascent=-20 and descent=5 give (105+80)/2=92; a
			// 30-pixel-high drawable then gives 92-15=77, so it spans 77 to 107 around 92.
			int transY = (y + fm.descent + y + fm.ascent) / 2 - b.getBounds().bottom / 2;
			// save and restore keep the translation from affecting later drawing on the same
			// canvas.
			canvas.save();
			canvas.translate(x, transY);
			b.draw(canvas);
			canvas.restore();
		}
	}

    public static void getSpannableStringBuilder(SpannableString spanInfo, String search, String searchText){
    	if (spanInfo == null || TextUtils.isEmpty(search) || TextUtils.isEmpty(searchText)) {
			return;
		}
    	
    	int length = search.length();
    	int index = 0;
    	ArrayList<Integer> arrayList = new ArrayList<Integer>();
    	// Stepping past each match gives non-overlapping hits: "aa" in "aaaa" is found at 0 and 2
    	// only.
    	while ((index = searchText.indexOf(search, index)) >= 0) {
    		arrayList.add(index);
    		index = index + length;
    	}

    	int color = ContextHolder.getContext().getResources().getColor(R.color.main_color);
		for (Integer integer: arrayList) {
			// 33 is the value of SPAN_EXCLUSIVE_EXCLUSIVE; the indices come from searchText, so
			// spanInfo must hold that same text.
			spanInfo.setSpan(new ForegroundColorSpan(color), integer, integer + length, 33);
		}    	
    }
    
    public static SpannableString getSpannableStringBuilder(String search, String searchText){
    	SpannableString spanInfo = new SpannableString(searchText);
    	getSpannableStringBuilder(spanInfo, search, searchText);
    	return spanInfo;
    }

	public static SpannableString getSpannableAndClickString(String search, String searchText, final View.OnClickListener onClickListener){
		SpannableString spanInfo = new SpannableString(searchText);
		if (TextUtils.isEmpty(search) || TextUtils.isEmpty(searchText)) {
			return spanInfo;
		}
		getSpannableStringBuilder(spanInfo, search, searchText);
		// Every occurrence is colored, but only the last one is made clickable.
		int start = searchText.lastIndexOf(search);
		if(start < 0){
			return spanInfo;
		}
		spanInfo.setSpan(new ClickableSpan(){

			@Override
			public void onClick(View widget) {
				if (onClickListener != null) {
					onClickListener.onClick(widget);
				}
			}

			//对文字的一些处理
			@Override
			public void updateDrawState(TextPaint ds) {
				super.updateDrawState(ds);
				// Drops the default link underline and keeps the link in the main color.
				ds.setUnderlineText(false);
				ds.setColor(ContextHolder.getColor(R.color.main_color));

			}
		},start, start + search.length(), 33);

		return spanInfo;
	}

	/**
	 * Unlike the overload above, the caller supplies spanInfo, and its characters must match
	 * searchText for the found indices to be valid.
	 */
	public static SpannableString getSpannableAndClickString(SpannableString spanInfo, String search, String searchText, final View.OnClickListener onClickListener){
		if (TextUtils.isEmpty(search) || TextUtils.isEmpty(searchText)) {
			return spanInfo;
		}

		getSpannableStringBuilder(spanInfo, search, searchText);
		int start = searchText.lastIndexOf(search);
		if(start < 0){
			return spanInfo;
		}
		spanInfo.setSpan(new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				if (onClickListener != null) {
					onClickListener.onClick(widget);
				}
			}

			//对文字的一些处理
			@Override
			public void updateDrawState(TextPaint ds) {
				super.updateDrawState(ds);
				ds.setUnderlineText(false);
				ds.setColor(ContextHolder.getColor(R.color.main_color));

			}
		},start, start + search.length(), 33);

		return spanInfo;
	}



	/**
	 * 电话内容高亮样式
	 */
	public static SpannableString getTelSpan2(String text, final String contentId){
		return getTelSpan2(text, contentId, Color.BLUE);
	}
    

	public static SpannableString getTelSpanVip(final String text , final String contentId ,int color){
		// For non-VIP users each digit that has three digits before it and four after it becomes
		// "*", so "13812345678" shows as "138****5678". The length is unchanged, so indices found
		// in the unmasked text still fit.
		String resultText  = UserUtils.isVip() ? text : text.replaceAll("(?<=[\\d]{3})\\d(?=[\\d]{4})", "*") ;
		SpannableString spanInfo=new SpannableString(resultText);
		List<String> list = Utils.getTelFromMessage(text);
		if (AppCommonUtils.isEmpty(list)) {
			return spanInfo;
		}
		for (final String tel : list) {
			if (TextUtils.isEmpty(tel)) {
				continue;
			}
			// indexOf finds only the first occurrence, so each number is linked where it first
			// appears.
			int index = text.indexOf(tel);
			ClickableSpan clickable = new ClickableSpan() {
				@Override
				public void onClick(View widget) {
					// The checks run in order: not logged in does nothing, not authenticated opens
					// the auth type screen, and not VIP opens the VIP dialog. Only after all three
					// pass does it dial and record the call.
					if (!UserUtils.checkLogin()) {
						return;
					}
					final Activity activity = CustomActivityManager.getScreenManager()
							.currentActivity();
					if (!UserUtils.isAuth()) {
						activity.startActivity(new Intent(activity, SelectAuthTypeActivity.class));
						return;
					}
					if (!UserUtils.isVip()) {
						DialogHelper.createOpenVIPDialog(activity);
						return;
					}
					Utils.dial(tel);
					AppCommonUtils.uploadCallRecord(contentId);
				}

				@Override
				public void updateDrawState(TextPaint ds) {
					super.updateDrawState(ds);
					ds.setColor(color);
					ds.setUnderlineText(false);
				}
			};

			if (index != -1) {
				spanInfo.setSpan(clickable, index, index + tel.length(), 33);
			}
		}
		return spanInfo;

	}
	/**
	 * 电话内容高亮样式
	 */
	public static SpannableString getTelSpan2(String text, final String contentId , int color){
		SpannableString spanInfo=new SpannableString(text);
		List<String> list = Utils.getTelFromMessage(text);
		if (AppCommonUtils.isEmpty(list)) {
			return spanInfo;
		}
		for (final String tel : list) {
			if (TextUtils.isEmpty(tel)) {
				continue;
			}
			// Spans are placed as in getTelSpanVip, at the first index of each number, but without
			// masking.
			int index = text.indexOf(tel);
			ClickableSpan clickable = new ClickableSpan() {
				@Override
				public void onClick(View widget) {
					// Delegates to clickTelephone, which checks login and auth but not VIP status.
					clickTelephone(tel,contentId);
				}

				@Override
				public void updateDrawState(TextPaint ds) {
					super.updateDrawState(ds);
					ds.setColor(color);
					ds.setUnderlineText(false);
				}
			};

			if (index != -1) {
				spanInfo.setSpan(clickable, index, index + tel.length(), 33);
			}
		}
		return spanInfo;

	}

	/**
	 * If the user is not logged in it returns; if not authenticated it opens the auth type screen.
	 * Otherwise it dials the number and uploads a call record for contentId.
	 */
	public static void clickTelephone(String tel , String contentId){
		if (!UserUtils.checkLogin()) {
			return;
		}

		final Activity activity = CustomActivityManager.getScreenManager()
				.currentActivity();
		if (!UserUtils.isAuth()) {
			activity.startActivity(new Intent(activity, SelectAuthTypeActivity.class));
			return;
		}
		Utils.dial(tel);
		AppCommonUtils.uploadCallRecord(contentId);
	}


	/**
	 * Runs the same login and auth checks and the same dial and upload steps as clickTelephone.
	 */
	public static void clickWanQunTongTelephone(String tel , String contentId){
		if (!UserUtils.checkLogin()) {
			return;
		}

		final Activity activity = CustomActivityManager.getScreenManager()
				.currentActivity();
		if (!UserUtils.isAuth()) {
			activity.startActivity(new Intent(activity, SelectAuthTypeActivity.class));
			return;
		}
		Utils.dial(tel);
		AppCommonUtils.uploadCallRecord(contentId);
	}



	/**
	 * 电话内容高亮样式
     */
	public static SpannableString getTelSpan(String text, final String contentId){
		// Null or empty text returns an empty span without looking for numbers.
		if(TextUtils.isEmpty(text)){
			return  new SpannableString("");
		}
		SpannableString spanInfo=new SpannableString(text);
		List<String> list = Utils.getTelFromMessage(text);
		if (AppCommonUtils.isEmpty(list)) {
			return spanInfo;
		}
		for (final String tel : list) {
			int index = text.indexOf(tel);
			ClickableSpan clickable = new ClickableSpan() {  
			@Override  
			public void onClick(View widget) {
					if (!UserUtils.checkLogin()) {
						return;
					}
					// Here an unauthenticated user gets the VIP dialog rather than the auth type
					// screen.
					if (UserUtils.isAuth()) {
						Utils.dial(tel);
						AppCommonUtils.uploadCallRecord(contentId);
					}else {
						DialogHelper.createOpenVIPDialog(CustomActivityManager.getScreenManager().currentActivity());
					}
			}
			
			@Override  
			public void updateDrawState(TextPaint ds) {  
				super.updateDrawState(ds);
				ds.setColor(Color.BLUE);  
				ds.setUnderlineText(false);  
			}  
			};  
		
			if (index != -1) {
				spanInfo.setSpan(clickable, index, index + tel.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
		return spanInfo;

	}
    
    
    
    /**
	 * 电话内容高亮样式
	 */
	public static SpannableString getTelSpanNoVip(String text, final String contentId){
		// Spans are placed as in the other phone variants; on click only login is checked before
		// dialing and recording the call.
		SpannableString spanInfo=new SpannableString(text);
		List<String> list = Utils.getTelFromMessage(text);
		if (list == null || list.size() <= 0) {
			return spanInfo;
		}
		for (final String tel : list) {
			int index = text.indexOf(tel);
			ClickableSpan clickable = new ClickableSpan() {  
			@Override  
			public void onClick(View widget) {
					if (!UserUtils.checkLogin()) {
						return;
					}
					Utils.dial(tel);
					AppCommonUtils.uploadCallRecord(contentId);
			}
			
			@Override  
			public void updateDrawState(TextPaint ds) {  
				super.updateDrawState(ds);
				ds.setColor(Color.BLUE);  
				ds.setUnderlineText(false);  
			}  
			};  
		
			if (index != -1) {
				spanInfo.setSpan(clickable, index, index + tel.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
		return spanInfo;

	}
    

    
}
