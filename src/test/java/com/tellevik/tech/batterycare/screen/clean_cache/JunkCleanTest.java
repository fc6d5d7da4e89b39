/*
 * Checks the junk cleaner end to end, along with the storage helpers it relies on.
 * scansGroupsAndCleansJunk writes files at several depths under external storage and registers one
 * app with cache stats. It then runs the scan with AsyncTask work forced onto the calling thread
 * and polls until the list is filled. Finally it checks the groups, the header total and which
 * files the clean removes. storageRulesBehindTheList covers size formatting, size conversion,
 * recursive delete and CleanItem ordering, and file and waitUntil are the shared setup and polling
 * helpers.
 */
package com.tellevik.tech.batterycare.screen.clean_cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageStats;
import android.os.Environment;
import android.os.Looper;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.tellevik.tech.batterycare.R;
import com.tellevik.tech.batterycare.data.model.CleanItem;
import com.tellevik.tech.batterycare.utils.StorageUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** J13: scan running apps, app caches and junk files, show the groups, then clean them. */
@RunWith(RobolectricTestRunner.class)
public class JunkCleanTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void scansGroupsAndCleansJunk() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        // z.apk sits five directories below the root and y.temp four, so the scan is expected to
        // reach four levels down but not five.
        File apk = file(root, "old.apk", 3000);
        File log = file(new File(root, "logs"), "app.log", 200);
        File tmp = file(new File(root, "a/b"), "x.tmp", 100);
        File temp = file(new File(root, "a/b/c/d"), "y.temp", 50);
        File tooDeep = file(new File(root, "a/b/c/d/e"), "z.apk", 10);
        PackageInfo cached = new PackageInfo();
        cached.packageName = "com.example.cached";
        cached.applicationInfo = new ApplicationInfo();
        cached.applicationInfo.packageName = cached.packageName;
        cached.applicationInfo.flags = ApplicationInfo.FLAG_INSTALLED;
        // This app's cache entry must report 4096 + 1024 = 5120 bytes, the internal and external
        // caches added together.
        PackageStats stats = new PackageStats(cached.packageName);
        stats.cacheSize = 4096;
        stats.externalCacheSize = 1024;
        shadowOf(context.getPackageManager()).addPackage(cached, stats);

        // Running AsyncTask work directly on the calling thread keeps the scan from depending on
        // the background executor.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        JunkCleanActivity screen = Robolectric.buildActivity(JunkCleanActivity.class).setup().get();
        ExpandableListView list = screen.binding.contentJunkClean.junkList;
        ExpandableListAdapter groups = list.getExpandableListAdapter();
        // The clean button being enabled is not enough; group 1 must also hold both of its
        // entries, the system cache row and the app cache row.
        waitUntil(() -> screen.binding.contentJunkClean.doJunkClean.isEnabled() && groups.getChildrenCount(1) == 2);

        assertEquals(5, groups.getGroupCount());
        assertEquals(3000L, ((com.tellevik.tech.batterycare.data.model.JunkGroup) groups.getGroup(2)).size);
        assertEquals(1, groups.getChildrenCount(2));
        assertEquals(2, groups.getChildrenCount(3));
        assertEquals(1, groups.getChildrenCount(4));
        CleanItem container = (CleanItem) groups.getChild(1, 0);
        CleanItem cache = (CleanItem) groups.getChild(1, 1);
        assertEquals(context.getString(R.string.system_cache), container.name);
        assertEquals("com.example.cached", cache.packageName);
        assertEquals(5120L, cache.size);
        assertTrue(cache.isChild);
        // The expected total adds the apk, the log, the two temp files (100 + 50 = 150), the app
        // cache and group 0, whose size the test does not fix.
        long total = 3000 + 200 + 150 + 5120 + ((com.tellevik.tech.batterycare.data.model.JunkGroup) groups.getGroup(0)).size;
        // The header is the list's first child view.
        JunkHeaderView header = (JunkHeaderView) list.getChildAt(0);
        assertEquals(StorageUtils.formatFileSize(context, total), header.totalSizeView.getText().toString());

        screen.binding.contentJunkClean.doJunkClean.performClick();
        // The clean is finished once the progress text reads the clean-up string; the total then
        // reads as zero bytes.
        waitUntil(() -> context.getString(R.string.txt_clean_up).contentEquals(header.progressView.getText()));
        assertEquals(StorageUtils.formatFileSize(context, 0), header.totalSizeView.getText().toString());
        assertFalse(apk.exists());
        assertFalse(log.exists());
        assertFalse(tmp.exists());
        assertFalse(temp.exists());
        assertTrue("deeper than the scan reaches", tooDeep.exists());
    }

    @Test
    public void storageRulesBehindTheList() throws Exception {
        // 950 bytes shows as 0.93 KB (950 / 1024 = 0.928) while 500 stays in bytes, and 12.5 GB
        // keeps one decimal where 1.50 MB keeps two.
        assertEquals("0.93 KB", StorageUtils.formatFileSize(context, 950));
        assertEquals("500 B", StorageUtils.formatFileSize(context, 500));
        assertEquals("1.50 MB", StorageUtils.formatFileSize(context, 1536L * 1024));
        assertEquals("12.5 GB", StorageUtils.formatFileSize(context, (long) (12.5 * (1L << 30))));
        assertEquals(3f, StorageUtils.convertSizeToFloat(3L << 30), 0.001f);
        assertEquals(500f, StorageUtils.convertSizeToFloat(500), 0.001f);

        // The tree holds a file and an empty directory side by side, so the delete must remove
        // both kinds of entry before the root.
        File dir = new File(context.getCacheDir(), "tree");
        file(new File(dir, "empty-first"), "later.txt", 1);
        new File(dir, "empty-first/aaa").mkdirs();
        assertTrue("an empty directory is deleted too", StorageUtils.deleteRecursively(dir));
        assertFalse(dir.exists());
        // null gives false instead of throwing.
        assertFalse(StorageUtils.deleteRecursively(null));
        File single = file(new File(context.getCacheDir(), "full"), "one.txt", 1);
        assertTrue(StorageUtils.deleteRecursively(single.getParentFile()));
        assertFalse(single.getParentFile().exists());

        // CleanItem sorts ascending by size, so 5, 50, 10 become 5, 10, 50.
        ArrayList<CleanItem> sorted = new ArrayList<>();
        for (long size : new long[] {5, 50, 10}) {
            CleanItem item = new CleanItem();
            item.size = size;
            sorted.add(item);
        }
        java.util.Collections.sort(sorted);
        assertEquals(5L, sorted.get(0).size);
        assertEquals(50L, sorted.get(2).size);
    }

    /**
     * Writes size zero bytes, creating any missing parent directories first.
     */
    private static File file(File dir, String name, int size) throws IOException {
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    /**
     * Polls up to 300 times. Each round advances the looper 50 ms and sleeps 20 ms of real time so
     * other threads can progress, and the test fails with "timed out" if the condition still does
     * not hold.
     */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
