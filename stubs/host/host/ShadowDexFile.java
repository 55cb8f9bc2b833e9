// Stand-in for the host's dex files: under Robolectric the app's APK holds no classes.dex, so ARouter.init
// would find no route tables. This shadow of dalvik.system.DexFile lists the classes on the class path instead.
package host;

import dalvik.system.DexFile;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

@Implements(DexFile.class)
public class ShadowDexFile {
    private static List<String> classNames;
    private String name;

    @Implementation
    protected void __constructor__(String fileName) {
        // Only the path is stored and no file is opened, so a missing or non-dex file raises no
        // IOException, unlike DexFile.
        name = fileName;
    }

    @Implementation
    protected void __constructor__(File file) {
        name = file.getPath();
    }

    @Implementation
    protected static DexFile loadDex(String sourcePathName, String outputPathName, int flags) {
        // outputPathName and flags are ignored and nothing is written, while DexFile.loadDex
        // stores the optimized dex data at outputPathName.
        return Shadow.newInstance(DexFile.class, new Class<?>[]{String.class}, new Object[]{sourcePathName});
    }

    @Implementation
    protected String getName() {
        return name;
    }

    @Implementation
    protected Enumeration<String> entries() {
        // Every instance enumerates all classes on the JVM class path, not the classes of its own
        // file.
        return Collections.enumeration(classNames());
    }

    @Implementation
    protected void close() {
    }

    private static synchronized List<String> classNames() {
        if (classNames == null) {
            Set<String> paths = new LinkedHashSet<>();
            for (String path : System.getProperty("java.class.path").split(File.pathSeparator)) {
                addPath(new File(path), paths);
            }
            List<String> names = new ArrayList<>();
            for (String path : paths) {
                File file = new File(path);
                if (file.isDirectory()) {
                    listDirectory(file, "", names);
                } else if (file.getName().endsWith(".jar")) {
                    listJar(file, names);
                }
            }
            classNames = names;
        }
        return classNames;
    }

    /** A manifest-only jar (Surefire's) names the real class path in its Class-Path. */
    private static void addPath(File file, Set<String> paths) {
        if (!paths.add(file.getPath()) || !file.isFile()) {
            return;
        }
        try (JarFile jar = new JarFile(file)) {
            Manifest manifest = jar.getManifest();
            String classPath = manifest == null ? null : manifest.getMainAttributes().getValue(Attributes.Name.CLASS_PATH);
            if (classPath != null) {
                for (String entry : classPath.trim().split("\\s+")) {
                    addPath(new File(java.net.URI.create(entry).isAbsolute()
                            ? java.net.URI.create(entry).getPath() : entry), paths);
                }
            }
        } catch (IOException ignored) {
        }
    }

    private static void listDirectory(File dir, String prefix, List<String> names) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                listDirectory(file, prefix + file.getName() + ".", names);
            } else if (file.getName().endsWith(".class")) {
                names.add(prefix + file.getName().substring(0, file.getName().length() - ".class".length()));
            }
        }
    }

    private static void listJar(File file, List<String> names) {
        try (JarFile jar = new JarFile(file)) {
            for (Enumeration<JarEntry> entries = jar.entries(); entries.hasMoreElements(); ) {
                String entry = entries.nextElement().getName();
                if (entry.endsWith(".class")) {
                    names.add(entry.substring(0, entry.length() - ".class".length()).replace('/', '.'));
                }
            }
        } catch (IOException ignored) {
        }
    }
}
