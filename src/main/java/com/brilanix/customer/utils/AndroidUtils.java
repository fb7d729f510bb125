package com.brilanix.customer.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Base64;

import com.brilanix.customer.mvp.userinfo.UserInfoModel;
import com.wuxiaolong.androidutils.library.LogUtil;
import com.wuxiaolong.androidutils.library.RegexUtil;
import com.wuxiaolong.androidutils.library.SharedPreferencesUtil;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Helpers the screens share: the stored login (basicStr and the user info LoginActivity saves),
 * mobile number check, reading a picked contact, and the goods photo steps (camera, crop, upload
 * part).
 */
public class AndroidUtils {

    /**
     * Name of the multipart part that carries a picture to base/file/uploadpic.
     */
    private static final String PICTURE_PART_NAME = "file";

    /**
     * Authority of the app's FileProvider, through which the camera app writes the photo.
     */
    private static String fileProviderAuthority(Context context) {
        // This must match the provider authority the manifest declares. Otherwise
        // FileProvider.getUriForFile throws IllegalArgumentException.
        return context.getPackageName() + ".fileprovider";
    }

    /**
     * The session token saved at login, "" before any login.
     */
    public static String getBasicStr(Context context) {
        return SharedPreferencesUtil.getString(context, AppConstants.BASIC_STR, "");
    }

    /**
     * The user info LoginActivity saved (Java-serialized, Base64 text in pref "UserInfo"), or null
     * when nobody has logged in or the saved text cannot be read back.
     */
    public static UserInfoModel getUserInfo(Context context) {
        // The empty default means no login has been saved.
        String userInfo = SharedPreferencesUtil.getString(context, AppConstants.USER_INFO, "");
        if (TextUtils.isEmpty(userInfo)) {
            return null;
        }
        try {
            // A bad Base64 string, a changed class or a wrong type all reach the catch. The caller
            // then gets null, never an exception.
            ObjectInputStream ois = new ObjectInputStream(
                    new ByteArrayInputStream(Base64.decode(userInfo, Base64.DEFAULT)));
            try {
                return (UserInfoModel) ois.readObject();
            } finally {
                ois.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static boolean checkMobile(String mobile) {
        return RegexUtil.checkMobile(mobile);
    }

    /**
     * 获取手机通讯录联系人人姓名及电话号码
     *
     * @param uri 选中联系人的Uri
     * @return {name, first phone number}; an entry stays null when it cannot be read
     */
    public static String[] getPhoneContacts(Activity activity, Uri uri) {
        // Index 0 holds the name and index 1 the phone number.
        String[] contact = new String[2];
        ContentResolver cr = activity.getContentResolver();
        Cursor cursor = cr.query(uri, null, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
            contact[0] = cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));
            // The contact's id is what links it to its rows in the Phone table.
            String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            Cursor phone = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?", new String[]{contactId}, null);
            if (phone != null) {
                // Only the first phone row is used. A contact without a phone number leaves
                // contact[1] null.
                if (phone.moveToFirst()) {
                    contact[1] = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                }
                phone.close();
            }
            cursor.close();
        } else {
            LogUtil.d("get Contacts is fail");
        }
        return contact;
    }

    /**
     * Whether the camera can be opened now (it cannot when the permission is refused or another
     * app holds it).
     */
    public static boolean isCamera() {
        Camera camera = null;
        try {
            // Opening the camera is the test. Camera.open throws when access is refused or the
            // camera is in use, and returns null when there is no back-facing camera.
            camera = Camera.open();
            return camera != null;
        } catch (RuntimeException e) {
            return false;
        } finally {
            if (camera != null) {
                // The camera is released in finally, so this check never holds the camera when the
                // capture starts.
                camera.release();
            }
        }
    }

    /**
     * Tells the user the camera cannot be used and offers the app's settings page, where the
     * camera permission is granted.
     */
    public static void cameraTipDialog(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage("无法使用相机，请在设置中允许本应用使用相机权限")
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A "package:<name>" Uri opens this app's own details page.
                        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null)));
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Opens the camera app to take one photo into a new file of the app's image folder; the result
     * comes back to the activity's onActivityResult under requestCode.
     *
     * @return path of the file the photo is written to
     */
    public static String startCamera(Activity activity, int requestCode) {
        // The millisecond time stamp gives each shot its own file. The folder is under the cache
        // directory, which the system may clear.
        File file = new File(imageDir(activity), "camera_" + System.currentTimeMillis() + ".jpg");
        Uri uri = FileProvider.getUriForFile(activity, fileProviderAuthority(activity), file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT the camera app writes the full picture into this file.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // The grant lets the camera app write through the content Uri without a storage permission
        // of its own.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
        return file.getAbsolutePath();
    }

    /**
     * The crop step of the goods photo. There is no cropper in the app, so the picture is copied
     * whole to a new file (ratioX:ratioY is not applied) and the activity then gets
     * onActivityResult(requestCode, RESULT_OK, data with the output Uri) on the main thread, after
     * the caller has stored the returned path. A picture that cannot be copied gives
     * RESULT_CANCELED.
     *
     * @return path of the output file
     */
    public static String startUCrop(final Activity activity, String srcPath, final int requestCode,
                                    float ratioX, float ratioY) {
        File out = new File(imageDir(activity), "crop_" + System.currentTimeMillis() + ".jpg");
        // The copy runs on the calling thread, so a large picture blocks that thread for the whole
        // copy.
        final int resultCode = copy(new File(srcPath), out) ? Activity.RESULT_OK : Activity.RESULT_CANCELED;
        // The Uri is sent even when the copy failed. On RESULT_CANCELED the file may be partial or
        // absent.
        final Intent data = new Intent().setData(Uri.fromFile(out));
        // Posting defers the result until after this method has returned, so the caller has stored
        // the path before onActivityResult runs.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                deliverResult(activity, requestCode, resultCode, data);
            }
        });
        return out.getAbsolutePath();
    }

    /**
     * The picture at path as the multipart part base/file/uploadpic expects.
     */
    public static MultipartBody.Part getPictureBody(String path) {
        File file = new File(path);
        // The part is labelled image/jpeg whatever format the file actually holds.
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
        return MultipartBody.Part.createFormData(PICTURE_PART_NAME, file.getName(), requestBody);
    }

    private static File imageDir(Context context) {
        File dir = new File(context.getCacheDir(), "images");
        // The result of mkdirs is ignored; it is also false when the folder already exists.
        dir.mkdirs();
        return dir;
    }

    private static boolean copy(File src, File dest) {
        try {
            InputStream in = new FileInputStream(src);
            try {
                OutputStream out = new FileOutputStream(dest);
                try {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                } finally {
                    // The output is closed even when a read or write fails. A partly written
                    // destination file is left behind.
                    out.close();
                }
            } finally {
                in.close();
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Calls the activity's own onActivityResult, as a finished activity result would.
     */
    private static void deliverResult(Activity activity, int requestCode, int resultCode, Intent data) {
        try {
            // onActivityResult is protected on Activity, so it is found on Activity.class and made
            // accessible. invoke then dispatches to the activity's own override.
            Method method = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
            method.setAccessible(true);
            method.invoke(activity, requestCode, resultCode, data);
        } catch (Exception e) {
            // A reflection failure, or an exception thrown inside onActivityResult (wrapped as
            // InvocationTargetException), is rethrown on the main thread.
            throw new RuntimeException(e);
        }
    }
}
