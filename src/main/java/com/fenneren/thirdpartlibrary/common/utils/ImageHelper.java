/*
 * Static front end for image loading. Most methods pass a URL, file or resource id to Glide with
 * the context from ContextHolder plus a crop, placeholder or animation choice;
 * displayScreenWidthAndScale uses Picasso with FitScreenTransformation instead. URLs go through
 * encode first, except in displayGif. Most file and resource-id overloads, and displayGif with a
 * URL, return early on a missing file, a non-positive id, an empty URL or a null view. The other
 * URL overloads pass their input straight to the loader.
 */
package com.fenneren.thirdpartlibrary.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ImageHelper {

    private static final String TAG = "ImageHelper";

    public static boolean IS_DEBUG = true;


    /**
     * Scales a bitmap to a target width while keeping its aspect ratio. The width is the
     * constructor value when positive, otherwise the ImageView's width at the moment transform
     * runs.
     */
    public static class FitScreenTransformation implements Transformation {
        private ImageView mImageView;

        private int mWidth;

        public FitScreenTransformation(ImageView imageView) {
            mImageView = imageView;
        }

        public FitScreenTransformation(ImageView imageView, int width) {
            mImageView = imageView;
            mWidth = width;
        }

        @Override
        public Bitmap transform(Bitmap source) {
            int width = mWidth > 0 ? mWidth : mImageView.getWidth();
            // A zero-width source is returned before the ratio is computed.
            if (source.getWidth() == 0) {
                return source;
            }

            // Height follows the source ratio: a 400x300 source at width 1080 gives 1080 * 0.75 =
            // 810. If the view is not laid out yet its width is 0, and the source comes back
            // unscaled.
            int height = (int) (width * ((double) source.getHeight() / (double) source.getWidth()));

            if (height == 0 || width == 0) {
                return source;
            }

            Bitmap result = Bitmap.createScaledBitmap(source, width, height, false);
            // createScaledBitmap may hand back the source itself when the size already matches, so
            // only a replaced source is recycled, which Picasso expects of a transformation.
            if (result != source) {
                source.recycle();
            }
            return result;
        }

        @Override
        public String key() {
            // Picasso caches transformed results by this key, so the key carries the effective
            // width and different widths get separate entries.
            return "transformation" + " desiredWidth" + (mWidth > 0 ? mWidth : mImageView.getWidth());
        }
    }


    // ---------------------------------------------------------

    /**
     * 显示图片
     *
     * @param url
     * @param imageView
     */
    public static void display(String url, ImageView imageView) {
        Log.d(TAG, "display: " + url);
        Glide.with(ContextHolder.getContext())
                .load(encode(url))
                .centerCrop()
                .into(imageView);
    }


    public static void displayNoAnimation(String url, ImageView imageView) {
        Log.d(TAG, "display: " + url);
        // dontAnimate drops Glide's default fade-in so the image appears at once.
        Glide.with(ContextHolder.getContext())
                .load(encode(url))
                .centerCrop()
                .dontAnimate()
                .into(imageView);
    }


    public static void displayNoAnimation(File file, ImageView imageView) {
        Log.d(TAG, "display: " + file);
        Glide.with(ContextHolder.getContext())
                .load(file)
                .centerCrop()
                .dontAnimate()
                .into(imageView);
    }


    /**
     * 不进行裁剪
     *
     * @param url
     * @param imageView
     */
    public static void displayNotFit(String url, ImageView imageView, int placeholder) {
        Log.d(TAG, "display: " + url);
        // Without centerCrop the view's own scale type decides the fit; the placeholder shows
        // until loading ends.
        Glide.with(ContextHolder.getContext())
                .load(encode(url))
                .placeholder(placeholder)
                .into(imageView);
    }


    public static void displayNotFit(String url, ImageView imageView) {
        Log.d(TAG, "display: " + url);
        Glide.with(ContextHolder.getContext())
                .load(encode(url))
                .into(imageView);
    }

    /**
     * 加载图片适合橫屏->全屏
     *
     * @param url
     * @param imageView
     */
    public static void displayFitWidth(String url, final ImageView imageView) {
        url = encode(url);
        Glide.with(ContextHolder.getContext())
                .load(url)
                .listener(new RequestListener<String, GlideDrawable>() {

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        if (imageView == null) {
                            return false;
                        }
                        // FIT_XY fills the resized view exactly, which keeps the image undistorted
                        // only because the height set below follows its aspect ratio.
                        if (imageView.getScaleType() != ImageView.ScaleType.FIT_XY) {
                            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        }
                        ViewGroup.LayoutParams params = imageView.getLayoutParams();

                        // The width used is the screen width minus horizontal padding, not the
                        // view's measured width. Example: a 1080 px screen with 20 px padding on
                        // each side gives 1040, and a 520x260 image scales by 2.0, so the height
                        // becomes 520 plus top and bottom padding.
                        int vw = ScreenUtils.getScreenWidth() -
                                imageView.getPaddingLeft() -
                                imageView.getPaddingRight();

                        float scale = (float) vw / (float) resource.getIntrinsicWidth();
                        params.height = Math.round(resource.getIntrinsicHeight() * scale)
                                + imageView.getPaddingTop()
                                + imageView.getPaddingBottom();

                        imageView.setLayoutParams(params);
                        // Returning false in both callbacks lets Glide still put the drawable or
                        // error image into the view.
                        return false;
                    }

                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(imageView);
    }


    /**
     * 加载图片，按目标宽度将图片按比例放大缩小
     *
     * @param url       加载地址
     * @param imageView 显示图片载体
     * @param width     目标宽度，小于等于 0 时使用控件宽度
     */
    public static void displayScreenWidthAndScale(String url, final ImageView imageView, int width) {
        // Picasso is used here so FitScreenTransformation can resize the decoded bitmap. A width
        // of 0 or less makes the transformation read the view's width when it runs.
        RequestCreator requestCreator = Picasso.with(ContextHolder.getContext())
                .load(encode(url));
        requestCreator.transform(new FitScreenTransformation(imageView,width));
        requestCreator.into(imageView);
    }


    public static void display(File file, ImageView imageView, int placeholder) {
        if (file == null || !file.exists() || imageView == null)
            return;
        // Unlike the other file overloads, this also sets the view's own scale type to
        // CENTER_CROP.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(ContextHolder.getContext())
                .load(file)
                .placeholder(placeholder)
                .centerCrop()
                .into(imageView);
    }

    public static void display(File file, ImageView imageView) {

        if (file == null || !file.exists() || imageView == null)
            return;

        Glide.with(ContextHolder.getContext())
                .load(file)
                .centerCrop()
                .into(imageView);
    }

    /**
     * 暂停执行该上下文环境下的请求
     *
     * @param context
     */
    public static void pauseTag(Context context) {
        // Acts on the RequestManager that Glide returns for context. Loads started by the display
        // methods are affected only when it is the same manager as the one for ContextHolder's
        // context.
        Glide.with(context).pauseRequests();
    }

    /**
     * 恢复该上下文环境下的请求
     *
     * @param context
     */
    public static void resumeTag(Context context) {
        Glide.with(context).resumeRequests();
    }


    public static void displayNotFit(File file, ImageView imageView, int placeholder) {
        if (file == null || !file.exists() || imageView == null)
            return;

        Glide.with(ContextHolder.getContext())
                .load(file)
                .placeholder(placeholder)
                .into(imageView);
    }

    public static void displayNotFit(File file, ImageView imageView) {
        if (file == null || !file.exists() || imageView == null)
            return;

        Glide.with(ContextHolder.getContext())
                .load(file)
                .into(imageView);
    }


    public static void display(int resId, ImageView imageView) {
        // A non-positive id is treated as no image, so nothing loads and the view keeps its
        // current drawable.
        if (resId <= 0 || imageView == null)
            return;

        Glide.with(ContextHolder.getContext())
                .load(resId)
                .into(imageView);
    }


    /**
     * Loads the same way as display(int, ImageView); Glide detects animated GIF data on its own,
     * without asGif.
     */
    public static void displayGif(int resId, ImageView imageView) {
        if (resId <= 0 || imageView == null)
            return;

        Glide.with(ContextHolder.getContext())
                .load(resId)
                .into(imageView);
    }

    public static void displayGif(String url, ImageView imageView, int placeholder) {

        if (TextUtils.isEmpty(url) || imageView == null)
            return;

        Glide.with(ContextHolder.getContext())
                .load(url)
                .placeholder(placeholder)
                .into(imageView);
    }


    // 对图片的 url 进行 encode 编码，防止其中有中文
    private static String encode(String str) {
        Pattern p = Pattern.compile("[\\u4e00-\\u9fa5]+");
        Matcher m = p.matcher(str);
        StringBuffer b = new StringBuffer();
        try {
            while (m.find()) {
                m.appendReplacement(b, URLEncoder.encode(m.group(0), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        m.appendTail(b);
        return b.toString();
    }

    public static void displayNotFit(int resId, ImageView imageView, int placeholder) {
        if (resId <= 0 || imageView == null)
            return;

        Glide.with(ContextHolder.getContext())
                .load(resId)
                .placeholder(placeholder)
                .into(imageView);
    }

    public static void displayNotFit(int resId, ImageView imageView) {
        if (resId <= 0 || imageView == null)
            return;

        Glide.with(ContextHolder.getContext())
                .load(resId)
                .into(imageView);
    }


    public static void display(String url, ImageView imageView, int placeholder) {
        Glide.with(ContextHolder.getContext())
                .load(encode(url))
                .placeholder(placeholder)
                .centerCrop()
                .dontAnimate()
                .into(imageView);
    }


    public static void setIsDebug(boolean isDebug) {
        IS_DEBUG = isDebug;
    }


    /**
     * 初始化
     *
     * @param isDebug
     */
    public static void init(boolean isDebug) {
        setIsDebug(isDebug);
    }

}
