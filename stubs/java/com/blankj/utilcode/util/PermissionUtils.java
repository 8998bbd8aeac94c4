// Stand-in for AndroidUtilCode (com.blankj.utilcode.util.PermissionUtils): runtime permission requests with rationale and result callbacks.
package com.blankj.utilcode.util;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class PermissionUtils {

    private final Set<String> mPermissions = new LinkedHashSet<>();
    private OnRationaleListener mOnRationaleListener;
    private FullCallback mFullCallback;

    private final List<String> mGranted = new ArrayList<>();
    private final List<String> mRequest = new ArrayList<>();
    private final List<String> mDenied = new ArrayList<>();
    private final List<String> mDeniedForever = new ArrayList<>();

    /**
     * 权限或权限组（Manifest.permission_group.*）；组会展开成其中的权限，
     * 只保留 AndroidManifest 里声明过的权限。
     */
    public static PermissionUtils permission(String... permissions) {
        return new PermissionUtils(permissions);
    }

    private PermissionUtils(String... permissions) {
        List<String> declared = declaredPermissions();
        for (String permission : permissions) {
            for (String p : expand(permission)) {
                if (declared.contains(p)) {
                    mPermissions.add(p);
                }
            }
        }
    }

    public PermissionUtils rationale(OnRationaleListener listener) {
        mOnRationaleListener = listener;
        return this;
    }

    public PermissionUtils callback(FullCallback callback) {
        mFullCallback = callback;
        return this;
    }

    public void request() {
        mGranted.clear();
        mRequest.clear();
        for (String permission : mPermissions) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                    || Utils.getApp().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                mGranted.add(permission);
            } else {
                mRequest.add(permission);
            }
        }
        if (mRequest.isEmpty()) {
            requestCallback();
            return;
        }
        final Activity activity = Utils.getTopActivity();
        // With no top activity, every pending permission is reported as denied without a prompt;
        // the library can still ask, because it starts its own activity.
        if (activity == null) {
            mDenied.addAll(mRequest);
            requestCallback();
            return;
        }
        if (mOnRationaleListener != null) {
            for (String permission : mRequest) {
                if (activity.shouldShowRequestPermissionRationale(permission)) {
                    mOnRationaleListener.rationale(new OnRationaleListener.ShouldRequest() {
                        @Override
                        public void again(boolean again) {
                            if (again) {
                                startRequest(activity);
                            } else {
                                mDenied.addAll(mRequest);
                                requestCallback();
                            }
                        }
                    });
                    return;
                }
            }
        }
        startRequest(activity);
    }

    /**
     * Asks through a headless fragment added to the current top activity; the library starts its
     * own transparent permission activity instead.
     */
    private void startRequest(Activity activity) {
        FragmentManager fm = activity.getFragmentManager();
        RequestFragment fragment = new RequestFragment();
        fragment.mOwner = this;
        fm.beginTransaction().add(fragment, RequestFragment.TAG).commitAllowingStateLoss();
        fm.executePendingTransactions();
        fragment.requestPermissions(mRequest.toArray(new String[0]), RequestFragment.REQUEST_CODE);
    }

    void onRequestResult(Activity activity, String[] permissions, int[] grantResults) {
        for (int i = 0; i < permissions.length; i++) {
            String permission = permissions[i];
            if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                mGranted.add(permission);
            } else if (activity != null && !activity.shouldShowRequestPermissionRationale(permission)) {
                mDeniedForever.add(permission);
                mDenied.add(permission);
            } else {
                mDenied.add(permission);
            }
        }
        requestCallback();
    }

    private void requestCallback() {
        if (mFullCallback == null) {
            return;
        }
        if (mDenied.isEmpty()) {
            mFullCallback.onGranted(new ArrayList<>(mGranted));
        } else {
            mFullCallback.onDenied(new ArrayList<>(mDeniedForever), new ArrayList<>(mDenied));
        }
    }

    private static List<String> declaredPermissions() {
        try {
            PackageInfo info = Utils.getApp().getPackageManager()
                    .getPackageInfo(Utils.getApp().getPackageName(), PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions != null) {
                return Arrays.asList(info.requestedPermissions);
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return Collections.emptyList();
    }

    /**
     * Narrower than the library's group lists: PHONE gives two permissions and SMS three, where
     * the library lists more, and the sensors group has no case, so it falls to the default and is
     * then dropped as undeclared.
     */
    private static List<String> expand(String permission) {
        switch (permission) {
            case Manifest.permission_group.CALENDAR:
                return Arrays.asList(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
            case Manifest.permission_group.CAMERA:
                return Collections.singletonList(Manifest.permission.CAMERA);
            case Manifest.permission_group.CONTACTS:
                return Arrays.asList(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS,
                        Manifest.permission.GET_ACCOUNTS);
            case Manifest.permission_group.LOCATION:
                return Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
            case Manifest.permission_group.MICROPHONE:
                return Collections.singletonList(Manifest.permission.RECORD_AUDIO);
            case Manifest.permission_group.PHONE:
                return Arrays.asList(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE);
            case Manifest.permission_group.SMS:
                return Arrays.asList(Manifest.permission.SEND_SMS, Manifest.permission.RECEIVE_SMS,
                        Manifest.permission.READ_SMS);
            case Manifest.permission_group.STORAGE:
                return Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            default:
                return Collections.singletonList(permission);
        }
    }

    /** 无界面的 Fragment，代为发起权限请求并接收结果 */
    public static class RequestFragment extends Fragment {
        static final String TAG = "PermissionUtils.Request";
        static final int REQUEST_CODE = 0x7EAD;

        PermissionUtils mOwner;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE || mOwner == null) {
                return;
            }
            PermissionUtils owner = mOwner;
            mOwner = null;
            Activity activity = getActivity();
            if (activity != null) {
                activity.getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
            owner.onRequestResult(activity, permissions, grantResults);
        }
    }

    public interface OnRationaleListener {

        void rationale(ShouldRequest shouldRequest);

        interface ShouldRequest {
            void again(boolean again);
        }
    }

    public interface FullCallback {

        void onGranted(List<String> permissionsGranted);

        void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied);
    }
}
