package com.brilanix.customer.views.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Environment;
import android.os.Process;
import android.support.v7.app.AlertDialog;

import cn.jpush.android.api.JPushInterface;

import com.brilanix.customer.R;
import com.brilanix.customer.TestServer;
import com.brilanix.customer.base.AppContext_;
import com.brilanix.customer.interfaces.ISharedPreferences_;
import com.brilanix.customer.presenter.file.FilePresenter;
import com.brilanix.customer.utils.TextConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * The update screen asks /isUpdate and downloads the package the server names. An archive of
 * this app signed with its key goes to the installer; any other is refused: the file is deleted,
 * no installer is started, and (as DownLoadActivity does on any update failure) the user is
 * logged out and the app exits.
 */
@RunWith(RobolectricTestRunner.class)
public class DownLoadActivityTest {

    /** Opens the update screen, grants storage and accepts the update prompt. */
    private DownLoadActivity acceptUpdate(Application app) {
        // setup() runs create, start and resume, so the write-access request made on opening is
        // already recorded when it is read below.
        DownLoadActivity down = Robolectric.buildActivity(DownLoadActivity_.class,
                DownLoadActivity_.intent(app).get()).setup().get();
        // write access is asked first; once granted the update prompt shows
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(down).getLastRequestedPermission().requestedPermissions[0]);
        // The permission request is also queued as a started activity. Taking it off here leaves
        // the queue holding only what the update starts later, which the installer check relies
        // on.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(app).getNextStartedActivity().getAction());
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Granting in the shadow does not call the activity back, so the result is delivered by
        // hand with the request code the activity used.
        down.onRequestPermissionsResult(TextConstant.WRITE_EXTERNAL_STORAGE_REQUEST_CODE,
                new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[] {PackageManager.PERMISSION_GRANTED});
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        // Accepting starts the download in the background; callers wait on its outcome themselves.
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return down;
    }

    @Test
    public void anUpdateSignedLikeThisAppIsOfferedToTheInstaller() throws Exception {
        TestServer.get();
        Application app = RuntimeEnvironment.getApplication();
        // the device's archive parser is not available here: it answers with this app's package
        // and signatures for the file the app saves, named by the wall-clock time of the download
        Signature[] key = {new Signature(new byte[] {1, 2, 3})};
        // The installed package must carry the same signatures as the archive for the archive
        // check to pass.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures = key;
        PackageInfo archive = new PackageInfo();
        archive.packageName = app.getPackageName();
        archive.signatures = key;
        // The saved name holds the download's wall-clock millis, which can't be known ahead of
        // time. Every millisecond in the next 20 s gets a mapping: for now = 1000, names 1000
        // through 20999. A download saved later than that finds no archive info.
        long now = System.currentTimeMillis();
        for (long ms = now; ms < now + 20000; ms++) {
            shadowOf(app.getPackageManager()).setPackageArchiveInfo(new File(Environment.getExternalStorageDirectory(),
                    ms + "_" + app.getString(R.string.name_apk)).getPath(), archive);
        }

        acceptUpdate(app);
        // peek leaves the install intent queued for the next line to take.
        TestServer.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The path comes from the intent's URI, so the size check is made on the file actually
        // written.
        File apk = new File(install.getData().getPath());
        assertTrue(apk.getName().endsWith("_" + app.getString(R.string.name_apk)));
        assertTrue(apk.length() > 0);
    }

    @Test
    public void aDownloadNotSignedLikeThisAppIsRefused() throws Exception {
        TestServer.get();
        Application app = RuntimeEnvironment.getApplication();
        ISharedPreferences_ prefs = AppContext_.getInstance().sharedpreferences;
        // A logged-in state is set so the failure path has a login to undo.
        prefs.IsLogin().put(true);
        prefs.UserMobileNum().put("13800000811");
        DownLoadActivity down = acceptUpdate(app);

        // The refused path ends with the app exiting, so the test waits on the background download
        // until then.
        TestServer.idleUntil(() -> ShadowProcess.wasKilled(Process.myPid()));
        // it was downloaded (not failed on the way) and then refused by the archive check
        assertTrue(ShadowLog.getLogsForTag(FilePresenter.TAG).stream().anyMatch(l -> l.msg.startsWith("文件大小")));
        // Together with the size line, no exception log rules out a failed transfer, which would
        // show the same toast.
        assertTrue(ShadowLog.getLogsForTag(FilePresenter.TAG).stream().noneMatch(l -> l.msg.contains("Exception")));
        assertEquals("更新失败", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
        // No archive info was registered here, so the saved file must have been deleted. A null
        // listing counts as none.
        File[] kept = Environment.getExternalStorageDirectory().listFiles((dir, name) -> name.endsWith("customer.apk"));
        assertEquals(0, kept == null ? 0 : kept.length);
        assertFalse(prefs.IsLogin().get());
        // Logging out also clears the push alias that login set.
        assertEquals("", JPushInterface.getAlias());
        assertTrue(down.isFinishing());
    }
}
