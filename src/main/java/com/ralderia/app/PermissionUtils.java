/*
 * Helpers around the write-external-storage permission. requestStoragePermission asks for it under
 * request code 1000, and toPermissionResult maps the answer for that same code;
 * hasStoragePermission checks first and requests only when the permission is missing.
 * showPermissionRationale shows a delayed choice alert, and openAppSettings opens this app's
 * details page in system settings.
 */
package com.ralderia.app;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionUtils {
    enum PermissionResult {
        RequestResultOk,
        RequestResultShowSettings,
        RequestResultNo,
    }

    /**
     * Example: code 1000 with the first entry granted gives RequestResultOk, and with it denied
     * gives RequestResultShowSettings; an empty array or any other code gives RequestResultNo.
     */
    public static PermissionResult toPermissionResult(int reqCode, int[] grantResults) {
        switch (reqCode) {
            case 1000: {
                if (grantResults.length == 0) {
                    break;
                }
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    return PermissionResult.RequestResultOk;
                } else {
                    return PermissionResult.RequestResultShowSettings;
                }
            }
            default:
                break;
        }

        return PermissionResult.RequestResultNo;
    }

    public static boolean hasStoragePermission(AppCompatActivity view) {
        if (ContextCompat.checkSelfPermission(view, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED) {
            return true;
        }

        // A false return means a request is now pending; its answer comes back through the
        // activity's permission-result callback.
        requestStoragePermission(view);
        return false;
    }

    public static void requestStoragePermission(AppCompatActivity view) {
        ActivityCompat.requestPermissions(view,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                1000);
    }

    public static void showPermissionRationale(final AppCompatActivity view, final int requestCode) {
        // The alert is posted 1000 ms later on the calling thread's looper, so this must be called
        // from a thread that has one.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AlertUtils.showChooseAlertCode(view, R.string.perm_need_storage, R.string.close, R.string.settings, requestCode);
            }
        }, 1000);
    }

    public static void openAppSettings(AppCompatActivity view) {
        //Open the specific App Info page:
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", view.getPackageName(), null);
        intent.setData(uri);
        view.startActivity(intent);
    }
}
