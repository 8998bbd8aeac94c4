/*
 * Compares the installed version name with a server version string and, when the installed one is
 * older, shows an update dialog. The dialog's confirm button downloads the new APK behind a
 * progress dialog, then installs it. compareVersion splits both strings on dots and compares the
 * parts as numbers, with getLong turning each part into a number. Before install, the downloaded
 * file must exist, be larger than 20 bytes and carry the same package name and signer set as the
 * installed app. The static isChecked flag limits the prompt to one showing per process.
 */
package com.fentetia.refrigeration.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.apicore.ProgressListener;
import com.fenneren.thirdpartlibrary.common.utils.AppUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.dialog.UpdateTipsDialog;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

public class UpdateManager {
    private static final String TAG = "UpdateManager";
    /**
     * Set on the first prompt and never reset in this class, so later checkUpdate calls show
     * nothing, even if that dialog was dismissed.
     */
    public static boolean isChecked;

    /**
     * 检查更新
     */
    public static void checkUpdate(final Activity context , String server_version) {
        if (context == null || context.isFinishing()) {
            return;
        }
        Log.d(TAG, "服务器版本号-->" + server_version);
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            // A negative result means the installed version is older: installed "1.2" against
            // server "1.10" compares 2 with 10 and yields -1.
            int versionCompare = compareVersion(packageInfo.versionName, server_version);
            if (versionCompare < 0 && !isChecked) {
                isChecked = true;
                final UpdateTipsDialog updateTipsDialog = new UpdateTipsDialog(context);
                updateTipsDialog.setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The download starts before the tips dialog is dismissed, and the
                        // download dialog is built from the same Activity.
                        downloadAndInstall(context);
                        updateTipsDialog.dismiss();
                    }
                });
                updateTipsDialog.show();
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Strips any dots and parses the rest; a part that is not a plain number, such as "3-beta",
     * gives 0 instead of throwing.
     */
    private static long getLong(String versionName) {
        try {
            return Long.parseLong(versionName.replaceAll("\\.", ""));
        } catch (Exception e) {
            System.out.println(e.getMessage());
        }
        return 0;
    }

    /**
     * Compares dot-separated versions part by part; missing parts count as 0.
     */
    private static int compareVersion(String a, String b) {
        String[] pa = a == null ? new String[0] : a.split("\\.");
        String[] pb = b == null ? new String[0] : b.split("\\.");
        // Loops over the longer array so the shorter version is padded with zeros: "2.0" and "2"
        // compare equal, and "2.0.1" is newer than "2".
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            long va = i < pa.length ? getLong(pa[i]) : 0;
            long vb = i < pb.length ? getLong(pb[i]) : 0;
            if (va != vb) {
                return va < vb ? -1 : 1;
            }
        }
        return 0;
    }

    private static boolean isSignedLikeInstalledApp(Activity context, File apk) {
        PackageManager pm = context.getPackageManager();
        // Reads the APK's package name and signatures without installing it; a missing archive, no
        // signatures or a different package name reject the file.
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !context.getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            // Signer sets compare regardless of order; an installed app with no signature array
            // fails the check.
            return installed.signatures != null
                    && new HashSet<>(Arrays.asList(installed.signatures)).equals(new HashSet<>(Arrays.asList(archive.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static void downloadAndInstall(Activity context) {
        if (context == null || context.isFinishing()) {
            return;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.download_layout, null);
        final NumberProgressBar progressBar = (NumberProgressBar) view.findViewById(R.id.number_progress);

        // Not cancelable, so the progress dialog stays until the download completes or fails.
        final AlertDialog dialog = new AlertDialog.Builder(context).setView(view).setCancelable(false).show();

        HttpApiImpl.getApi().download_app(new ProgressListener() {

            @Override
            public void onProgress(long maxLength, long current) {
                // A zero total would divide by zero below; progress is a whole percentage, e.g.
                // 512 of 2048 bytes gives 25.
                if (maxLength == 0){
                    return;
                }
                long progress = (current * 100) / maxLength;
                progressBar.setProgress((int) progress);
            }

            @Override
            public void onDownloadComplete(String path) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                File installFile = new File(path);
                // The dialog is already gone here, so only a toast reports a rejected file; the
                // signature check needs the Activity captured in checkUpdate.
                if (installFile.exists() && installFile.length() > 20 && isSignedLikeInstalledApp(context, installFile)) {
                    ToastUtils.showToast(String.format("正在安装%s...", context.getResources().getString(R.string.app_name)));
                    AppUtils.installNormal(context, installFile);
                } else {
                    ToastUtils.showToast("下载文件失败");
                }
            }

            @Override
            public void onDownloadFailed(String msg) {
                ToastUtils.showToast( "下载失败");
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

    }


}
