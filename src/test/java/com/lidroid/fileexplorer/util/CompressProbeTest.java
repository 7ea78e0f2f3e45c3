package com.lidroid.fileexplorer.util;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import com.lidroid.fileexplorer.model.*;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class CompressProbeTest {
    @Test public void compress() throws Exception {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        a.setTheme(android.R.style.Theme_DeviceDefault);
        File dir = Files.createTempDirectory("cmp").toFile();
        new File(dir, "sub").mkdir();
        byte[] big = new byte[100000]; new Random(1).nextBytes(big);
        Files.write(new File(dir, "sub/b.bin").toPath(), big);
        Files.write(new File(dir, "a.txt").toPath(), "hello".getBytes());
        FileBase root = new FileNormal(a, dir.getPath());
        List<FileBase> sel = new ArrayList<>();
        for (FileBase f : root.listFiles(true)) sel.add(f);
        final boolean[] done = {false};
        FileUtil.compress(a, sel, new FileNormal(a, dir.getPath() + "/out.zip"), () -> done[0] = true);
        for (int i = 0; i < 500 && !done[0]; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10); }
        assertTrue(done[0]);
        java.util.zip.ZipFile z = new java.util.zip.ZipFile(new File(dir, "out.zip"));
        for (Enumeration<? extends java.util.zip.ZipEntry> e = z.entries(); e.hasMoreElements();) {
            java.util.zip.ZipEntry en = e.nextElement();
            System.out.println(en.getName() + " " + en.getSize());
        }
        InputStream in = z.getInputStream(z.getEntry("sub/b.bin"));
        assertArrayEquals(big, in.readAllBytes());
    }
}
