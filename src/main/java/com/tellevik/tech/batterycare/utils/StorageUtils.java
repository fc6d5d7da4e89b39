/*
 * Storage helpers built around raw byte counts and files: formatting sizes for display, sweeping
 * installed apps' external cache folders and asking the system to free space, deleting files
 * chosen for cleaning, and stopping a background process. cleanCaches and deleteFiles report
 * completion by posting a ScanEvent through AppUtils.postEvent instead of returning a result.
 * cleanCaches and killBackgroundProcess take their context from MainApplication.
 */
package com.tellevik.tech.batterycare.utils;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.RemoteException;

import android.content.pm.IPackageDataObserver;

import com.tellevik.tech.batterycare.MainApplication;
import com.tellevik.tech.batterycare.R;
import com.tellevik.tech.batterycare.core.event.ScanEvent;
import com.tellevik.tech.batterycare.data.model.CleanItem;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class StorageUtils {

    /**
     * Divides by 1024 while the value exceeds 900, moving up one unit each time, so a value
     * between 900 and 1024 shows as a fraction of the next unit. For example, 1,500,000 bytes
     * becomes 1464.8 KB, then 1.43 MB, printed as "1.43" with the megabyte suffix. Values below 10
     * keep two decimals, below 100 one, otherwise none.
     */
    @SuppressLint("DefaultLocale")
    public static String formatFileSize(Context context, long fileSize) {
        if (context == null) {
            return "";
        }
        int suffixResId = R.string.byte_short;
        float formattedSize = fileSize;
        if (formattedSize > 900) {
            suffixResId = R.string.kilo_byte_short;
            formattedSize /= 1024;
        }
        if (formattedSize > 900) {
            suffixResId = R.string.mega_byte_short;
            formattedSize /= 1024;
        }
        if (formattedSize > 900) {
            suffixResId = R.string.giga_byte_short;
            formattedSize /= 1024;
        }
        if (formattedSize > 900) {
            suffixResId = R.string.tera_byte_short;
            formattedSize /= 1024;
        }
        if (formattedSize > 900) {
            suffixResId = R.string.peta_byte_short;
            formattedSize /= 1024;
        }
        String resultBuffer;
        if (formattedSize < 1) {
            resultBuffer = String.format("%.2f", formattedSize);
        } else if (formattedSize < 10) {
            resultBuffer = String.format("%.2f", formattedSize);
        } else if (formattedSize < 100) {
            resultBuffer = String.format("%.1f", formattedSize);
        } else {
            resultBuffer = String.format("%.0f", formattedSize);
        }
        return context.getResources().getString(R.string.clean_file_size_suffix, resultBuffer, context.getString(suffixResId));
    }

    /**
     * Uses the same scaling and rounding as formatFileSize but returns no unit. For example,
     * 1,500,000 bytes (1.43 MB) and 1,465 bytes (1.43 KB) both return 1.43.
     */
    @SuppressLint("DefaultLocale")
    public static float convertSizeToFloat(long fileSize) {
        float formattedSize = fileSize;
        if (formattedSize > 900) {
            formattedSize /= 1024;
        }
        if (formattedSize > 900) {
            formattedSize /= 1024;
        }
        if (formattedSize > 900) {
            formattedSize /= 1024;
        }
        if (formattedSize > 900) {
            formattedSize /= 1024;
        }
        if (formattedSize > 900) {
            formattedSize /= 1024;
        }
        String resultBuffer;
        if (formattedSize < 1) {
            resultBuffer = String.format("%.2f", formattedSize);
        } else if (formattedSize < 10) {
            resultBuffer = String.format("%.2f", formattedSize);
        } else if (formattedSize < 100) {
            resultBuffer = String.format("%.1f", formattedSize);
        } else {
            resultBuffer = String.format("%.0f", formattedSize);
        }

        float result = 0f;
        // String.format follows the default locale, which may write a decimal comma. Swapping it
        // for a dot lets Float.parseFloat read the value; a string it still cannot parse leaves
        // the result at 0.
        try {
            //if there is comma, replacing it with a dot
            if (resultBuffer.contains(",")) {
                resultBuffer = resultBuffer.replace(",", ".");
            }

            Logger.info("Converted", resultBuffer);
            result = Float.parseFloat(resultBuffer);
        } catch (NumberFormatException ex) {
            Logger.info("NumberFormatException", ex.toString());
        }
        return result;
    }

    /**
     * Derives each installed app's external cache path from this app's own by replacing every
     * occurrence of this package name with the other app's, and deletes those that exist. For
     * example, <dir>/<own package>/cache becomes <dir>/<other package>/cache. It then calls
     * freeStorageAndNotify on PackageManager by reflection.
     */
    public static void cleanCaches() {
        Context context = MainApplication.getInstance();
        File cacheDir = context.getExternalCacheDir();
        boolean failed = false;
        // Without an external cache directory, nothing is cleaned and no event is posted.
        if (cacheDir == null) return;
        final PackageManager pm = context.getPackageManager();
        // Clear cacheDir of all installed apps.
        List<ApplicationInfo> packages = pm.getInstalledApplications(PackageManager.GET_GIDS);
        for (ApplicationInfo packageInfo : packages) {
            String packageCacheDir = cacheDir.getAbsolutePath().replace(context.getPackageName(), packageInfo.packageName);
            File dir = new File(packageCacheDir);
            if (dir.exists() && dir.isDirectory()) {
                deleteRecursively(dir);
            }
        }
        try {
            @SuppressLint("MissingPermission") Method freeStorageAndNotify = pm.getClass().getMethod("freeStorageAndNotify", long.class, IPackageDataObserver.class);
            // Long.MAX_VALUE asks for as much space as possible. When the reflective call goes
            // through, the completion event comes only from this callback.
            freeStorageAndNotify.invoke(pm, Long.MAX_VALUE, new IPackageDataObserver.Stub() {
                @Override
                public void onRemoveCompleted(String packageName, boolean succeeded) throws RemoteException {
                    AppUtils.postEvent(new ScanEvent().setType(4352));
                }
            });
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
            failed = true;
        }
        // If reflection fails, the same event type is posted at once with success set, so
        // listeners still learn that the run ended.
        if (failed) {
            AppUtils.postEvent(new ScanEvent().setType(4352).setSuccess(true));
        }
    }

    /**
     * Deletes depth-first and stops at the first failure, leaving what remains. An unreadable
     * directory returns false without being deleted.
     */
    public static boolean deleteRecursively(File dir) {
        if (dir == null) return false;
        if (dir.isDirectory()) {
            String[] children = dir.list();
            if (children == null) {
                return false;
            }
            for (String child : children) {
                boolean success = deleteRecursively(new File(dir, child));
                if (!success) {
                    return false;
                }
            }
        }
        // A plain file skips the loop and is deleted directly. A directory is deleted only after
        // all its children are gone, since File.delete fails on a non-empty directory.
        return dir.delete();
    }

    public static void killBackgroundProcess(String packageName) {
        if (packageName == null || packageName.isEmpty()) return;
        ActivityManager activityManager = (ActivityManager) MainApplication.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) return;
        activityManager.killBackgroundProcesses(packageName);
    }

    public static void deleteFiles(ArrayList<CleanItem> list) {
        // Missing files and delete failures are ignored, and the completion event is posted once
        // after the loop, even for an empty list.
        for (CleanItem cleanItem : list) {
            File file = new File(cleanItem.path);
            if (file.exists()) file.delete();
        }
        AppUtils.postEvent(new ScanEvent().setType(4354));
    }

}
