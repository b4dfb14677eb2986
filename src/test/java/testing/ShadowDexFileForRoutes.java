package testing;

import dalvik.system.DexFile;

import java.io.File;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * ARouter finds its route tables by listing the classes of the APK's dex files
 * (ClassUtils.getFileNameByPackageName -> new DexFile(sourceDir).entries()). Under Robolectric there
 * is no dex, DexFile's native class list is null and ARouter finds no routes. This shadow answers the
 * class list with the classes of package com.alibaba.android.arouter.routes found in class-path
 * directories (the app's own tables and arouter-api's, which the build unzips into target/classes).
 * Registered for every test in robolectric.properties; -Darouter.dexShadow=off disables it.
 */
@Implements(DexFile.class)
public class ShadowDexFileForRoutes {
    private static final String ROUTES = "com.alibaba.android.arouter.routes";

    @Implementation
    protected static String[] getClassNameList(Object cookie) {
        if ("off".equals(System.getProperty("arouter.dexShadow"))) {
            return null;
        }
        List<String> names = new ArrayList<>();
        try {
            // After each test MyApp.onTerminate calls ARouter's destroy, which outside debug mode lets
            // init run again without clearing the tables: interceptors already loaded are left out.
            Field index = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("interceptorsIndex");
            index.setAccessible(true);
            boolean interceptorsLoaded = !((Map<?, ?>) index.get(null)).isEmpty();
            Enumeration<URL> dirs = ShadowDexFileForRoutes.class.getClassLoader()
                    .getResources(ROUTES.replace('.', '/'));
            while (dirs.hasMoreElements()) {
                URL url = dirs.nextElement();
                if (!"file".equals(url.getProtocol())) {
                    continue;
                }
                File[] files = new File(url.toURI()).listFiles();
                if (files == null) {
                    continue;
                }
                for (File f : files) {
                    String n = f.getName();
                    if (n.endsWith(".class") && !(interceptorsLoaded && n.startsWith("ARouter$$Interceptors$$"))) {
                        names.add(ROUTES + "." + n.substring(0, n.length() - ".class".length()));
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return names.toArray(new String[0]);
    }
}
