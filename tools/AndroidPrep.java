// Build step run by exec-maven-plugin in generate-sources (java tools/AndroidPrep.java BASEDIR LEFTOUT ANDROID_ALL_JAR):
//  1. target/build-src/src/main/java: links to every file of src/main/java less those in the left-out list;
//  2. classes.jar and libs/*.jar of the AARs unpacked into target/classes (main) or target/test-classes (test only);
//  3. R classes and target/resources.apk made by Debian's aapt from src/main/res and the AARs' res/
//     (aapt2's <id name=".."/> rewritten for aapt v1; android:lStar, missing in framework-res, dropped and
//     put back into R.styleable.ColorStateListItem afterwards);
//  4. Robolectric's test_config.properties and robolectric-deps.properties on the test class path.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AndroidPrep {
    /**
     * Handed to aapt with -I, so android: attributes in the app's and AARs' resources resolve
     * against this package. Its API level also decides which resource folders newerThanFramework
     * leaves out.
     */
    static final String FRAMEWORK_RES = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * Written into Robolectric's test config as android_custom_package.
     */
    static final String APP_PACKAGE = "com.valtavo.onesvpn";
    // other packages under which the app's code reads its resources
    static final String[] APP_R_PACKAGES = {"com.valtavo", "com.valtavo.presentation", "app.vpn", "app.server", "app.premium",
            "app.resources", "com.velvovik.internal.content.nativead"};
    /**
     * The id that putBackLStar adds to the ColorStateListItem array. Where it sorts among the ids
     * already there sets its own index and shifts every later index by one.
     */
    static final int L_STAR = 0x01010647;

    /**
     * The arguments are the project dir, the left-out list and the android-all jar. The test
     * properties are written last because they point at the resources.apk that the aapt step makes
     * or keeps.
     */
    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]).toAbsolutePath();
        Path target = base.resolve("target");
        sources(base, Paths.get(args[1]), target.resolve("build-src/src/main/java"));
        List<Path> mainAars = list(target.resolve("aars/main"));
        // Test-only AARs are those in aars/all whose file name is not in aars/main: with a.aar in
        // main and a.aar and b.aar in all, only b.aar goes to test-classes.
        Set<String> mainNames = mainAars.stream().map(p -> p.getFileName().toString()).collect(Collectors.toSet());
        List<Path> testAars = list(target.resolve("aars/all")).stream()
                .filter(p -> !mainNames.contains(p.getFileName().toString())).collect(Collectors.toList());
        // Holds the absolute path of every file the unpacking wrote, so the next unpack can delete
        // exactly those files and classes of a dropped AAR do not linger.
        Path ledger = target.resolve("aar-extracted-files.txt");
        // a build that is not clean skips the unpacking and aapt when their inputs are unchanged
        String aarStamp = stamp(mainAars, false) + stamp(testAars, false);
        Path aarStampFile = target.resolve("aar-stamp.txt");
        // Skipping needs the ledger, a matching stamp and every ledgered file still present; one
        // deleted class file is enough to redo the whole unpack.
        boolean unpacked = Files.exists(ledger) && Files.exists(aarStampFile) && Files.readString(aarStampFile).equals(aarStamp)
                && Files.readAllLines(ledger).stream().allMatch(f -> Files.exists(Paths.get(f)));
        if (!unpacked) {
            if (Files.exists(ledger)) {
                // The old files must go first also because unpackClasses throws on an existing
                // .kotlin_module, so unpacking over the previous output would fail.
                for (String f : Files.readAllLines(ledger)) Files.deleteIfExists(Paths.get(f));
            }
            List<String> written = new ArrayList<>();
            for (Path aar : mainAars) unpackClasses(aar, target.resolve("classes"), written);
            for (Path aar : testAars) unpackClasses(aar, target.resolve("test-classes"), written);
            Files.write(ledger, written);
            Files.writeString(aarStampFile, aarStamp);
        }
        // This script is an input too, so editing it reruns aapt. The walk is sorted because the
        // stamp is compared as text and Files.walk promises no order.
        List<Path> resInputs = new ArrayList<>(List.of(base.resolve("src/main/AndroidManifest.xml"), base.resolve("tools/AndroidPrep.java")));
        for (String d : List.of("src/main/res", "src/main/assets")) {
            if (Files.isDirectory(base.resolve(d))) {
                try (Stream<Path> s = Files.walk(base.resolve(d))) {
                    s.filter(Files::isRegularFile).sorted().forEach(resInputs::add);
                }
            }
        }
        // The AAR stamp is included so that a changed AAR also reruns aapt.
        String resStamp = aarStamp + stamp(resInputs, true);
        Path resStampFile = target.resolve("res-stamp.txt");
        if (!Files.exists(target.resolve("resources.apk")) || !Files.exists(resStampFile) || !Files.readString(resStampFile).equals(resStamp)) {
            // Only main AARs reach aapt, so resources of test-only AARs get no R class and are
            // left out of resources.apk.
            resources(base, target, mainAars);
            Files.writeString(resStampFile, resStamp);
        }
        // Robolectric reads this class-path file to find the manifest, the resource APK and the
        // package.
        Path tc = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(tc.getParent());
        Files.writeString(tc, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + target.resolve("resources.apk") + "\n"
                + "android_custom_package=" + APP_PACKAGE + "\n");
        // Maps the android-all coordinates to the jar given as the third argument. The colons are
        // escaped because an unescaped colon would end the key in a properties file.
        Files.writeString(target.resolve("test-classes/robolectric-deps.properties"),
                "org.robolectric\\:android-all\\:15-robolectric-14663667-2=" + args[2] + "\n");
    }

    // the AARs are copied anew by each build, so their names and sizes tell them apart, not their times
    static String stamp(List<Path> files, boolean withTime) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (Path f : files) {
            sb.append(f).append(' ').append(Files.size(f));
            if (withTime) sb.append(' ').append(Files.getLastModifiedTime(f).toMillis());
            sb.append('\n');
        }
        return sb.toString();
    }

    static List<Path> list(Path dir) throws IOException {
        // A missing folder gives an empty list, so a build without AARs goes on. Sorting keeps
        // both the stamp and the overwrite order in unpackClasses the same from run to run.
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.list(dir)) {
            return s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
    }

    /**
     * Entries are paths relative to the project dir, such as src/main/java/a/B.java; blank lines
     * and lines starting with # are ignored.
     */
    static void sources(Path base, Path leftOut, Path out) throws IOException {
        Set<String> skip = new HashSet<>();
        if (Files.exists(leftOut)) {
            for (String l : Files.readAllLines(leftOut)) {
                l = l.trim();
                if (!l.isEmpty() && !l.startsWith("#")) skip.add(l);
            }
        }
        // Rebuilding the tree from scratch drops links to removed or newly left-out files. It also
        // keeps createSymbolicLink, which fails on an existing path, from meeting an old link.
        deleteTree(out);
        Path src = base.resolve("src/main/java");
        try (Stream<Path> s = Files.walk(src)) {
            // Iterating through an Iterable lets the checked IOException of the link calls leave
            // the loop, which a lambda would not allow.
            for (Path f : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                String rel = base.relativize(f).toString();
                // Removing each entry as it matches leaves in skip only names that matched no
                // file, and the check after the loop reports those.
                if (skip.remove(rel)) continue;
                Path link = out.resolve(src.relativize(f));
                Files.createDirectories(link.getParent());
                Files.createSymbolicLink(link, f);
            }
        }
        if (!skip.isEmpty()) throw new IllegalStateException("left-out list names missing files: " + skip);
    }

    static void deleteTree(Path p) throws IOException {
        // NOFOLLOW_LINKS lets a link whose target is gone still be found and deleted.
        if (!Files.exists(p, LinkOption.NOFOLLOW_LINKS)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse path order puts a/b before a, so each folder is already empty when it is
            // deleted. Links are deleted as links, and the files they point to stay.
            for (Path q : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(q);
        }
    }

    static void unpackClasses(Path aar, Path into, List<String> written) throws IOException {
        try (ZipFile z = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(z.entries())) {
                String n = e.getName();
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    try (ZipInputStream jar = new ZipInputStream(z.getInputStream(e))) {
                        for (ZipEntry c; (c = jar.getNextEntry()) != null; ) {
                            // Every jar carries its own MANIFEST.MF, and each one would only
                            // overwrite the last.
                            if (c.isDirectory() || c.getName().equals("META-INF/MANIFEST.MF")) continue;
                            Path out = into.resolve(c.getName());
                            // Other duplicate entries are replaced, so the AAR later in sorted
                            // order wins. A second .kotlin_module of the same name, though, stops
                            // the build.
                            if (c.getName().endsWith(".kotlin_module") && Files.exists(out))
                                throw new IllegalStateException("two AARs hold " + c.getName() + ": " + aar);
                            Files.createDirectories(out.getParent());
                            Files.copy(jar, out, StandardCopyOption.REPLACE_EXISTING);
                            written.add(out.toString());
                        }
                    }
                }
            }
        }
    }

    static void resources(Path base, Path target, List<Path> aars) throws Exception {
        // Rebuilt each run, so resources of an AAR no longer listed are not passed on.
        Path resRoot = target.resolve("aar-res");
        deleteTree(resRoot);
        List<String> packages = new ArrayList<>(List.of(APP_R_PACKAGES));
        // -m writes R.java under package folders below -J. --auto-add-overlay lets each later -S
        // add resources the earlier ones lack.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", FRAMEWORK_RES, "-J", target.resolve("generated-sources/r").toString(),
                "-F", target.resolve("resources.apk").toString()));
        // The app's res is the first -S, so aapt gives its resources precedence over those of the
        // AARs added after it.
        if (Files.isDirectory(base.resolve("src/main/res"))) cmd.addAll(List.of("-S", base.resolve("src/main/res").toString()));
        if (Files.isDirectory(base.resolve("src/main/assets"))) cmd.addAll(List.of("-A", base.resolve("src/main/assets").toString()));
        // Takes the first package attribute in the manifest text and adds each new one once;
        // --extra-packages then makes aapt write an R class there too.
        Pattern pkg = Pattern.compile("package=\"([^\"]+)\"");
        for (Path aar : aars) {
            Path dir = resRoot.resolve(aar.getFileName().toString());
            boolean hasRes = false;
            try (ZipFile z = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(z.entries())) {
                    String n = e.getName();
                    if (n.equals("AndroidManifest.xml")) {
                        Matcher m = pkg.matcher(new String(z.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8));
                        if (m.find() && !packages.contains(m.group(1))) packages.add(m.group(1));
                    } else if (n.startsWith("res/") && !e.isDirectory() && !newerThanFramework(n)) {
                        hasRes = true;
                        Path out = dir.resolve(n);
                        Files.createDirectories(out.getParent());
                        byte[] b = z.getInputStream(e).readAllBytes();
                        // Only values XML is rewritten; layouts, drawables and everything else are
                        // copied byte for byte.
                        if (n.startsWith("res/values") && n.endsWith(".xml")) b = fixValues(new String(b, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
                        Files.write(out, b);
                    }
                }
            }
            // Added only when something was extracted, so an AAR without resources adds no empty
            // folder.
            if (hasRes) cmd.addAll(List.of("-S", dir.resolve("res").toString()));
        }
        cmd.addAll(List.of("--extra-packages", String.join(":", packages)));
        Path rDir = target.resolve("generated-sources/r");
        // Cleared so that the R class of a package no longer listed does not stay behind.
        deleteTree(rDir);
        Files.createDirectories(rDir);
        // inheritIO shows aapt's messages in the build log, and a non-zero exit stops the build.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        try (Stream<Path> s = Files.walk(rDir)) {
            for (Path r : (Iterable<Path>) s.filter(f -> f.getFileName().toString().equals("R.java"))::iterator) putBackLStar(r);
        }
    }

    // framework-res is API 29: folders for a later API name attributes that aapt can't find there
    static boolean newerThanFramework(String entry) {
        // Reads the first -v<number> that ends a qualifier. res/values-v31/values.xml gives 31 and
        // is dropped, res/drawable-v21/a.xml gives 21 and is kept, and res/values/values.xml has
        // none and is kept.
        Matcher m = Pattern.compile("-v(\\d+)(/|-)").matcher(entry);
        return m.find() && Integer.parseInt(m.group(1)) > 29;
    }

    static String fixValues(String xml) {
        // Both <id name="x"/> and <id name="x"></id> become <item name="x" type="id"/>.
        xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item name=\"$1\" type=\"id\"/>");
        xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*></id>", "<item name=\"$1\" type=\"id\"/>");
        // Only the bare, self-closing reference is dropped, so a declare-styleable no longer names
        // an attribute missing from framework-res. An attr written with a format or a body is
        // kept.
        return xml.replaceAll("<attr name=\"android:lStar\"\\s*/>", "");
    }

    // aapt dropped android:lStar from ColorStateListItem: insert its id in order and renumber the index fields
    static void putBackLStar(Path r) throws IOException {
        String java = Files.readString(r);
        Matcher arr = Pattern.compile("(public static final int\\[\\] ColorStateListItem\\s*=\\s*\\{)([^}]*)(\\};)").matcher(java);
        if (!arr.find()) return;
        List<Integer> old = new ArrayList<>();
        for (String v : arr.group(2).split(",")) if (!v.isBlank()) old.add(Integer.decode(v.trim()));
        // An array that already holds the id is left as it is, so running over the same R.java
        // twice changes nothing.
        if (old.contains(L_STAR)) return;
        List<Integer> now = new ArrayList<>(old);
        now.add(L_STAR);
        // Sorting keeps the array ascending. With old ids p < q < r and the new id between p and
        // q, the list becomes p, new, q, r.
        Collections.sort(now);
        String list = now.stream().map(i -> String.format("0x%08x", i)).collect(Collectors.joining(", "));
        java = java.substring(0, arr.start(2)) + " " + list + " " + java.substring(arr.end(2));
        Matcher f = Pattern.compile("public static( final)? int ColorStateListItem_(\\w+)\\s*=\\s*(\\d+);").matcher(java);
        StringBuilder sb = new StringBuilder();
        String fin = "";
        while (f.find()) {
            fin = f.group(1) == null ? "" : f.group(1);
            // Each field's new index is where its old id now sits: in the example above, q's field
            // moves from 1 to 2 and p's stays at 0.
            int idx = now.indexOf(old.get(Integer.parseInt(f.group(3))));
            f.appendReplacement(sb, "public static" + fin + " int ColorStateListItem_" + f.group(2) + "=" + idx + ";");
        }
        f.appendTail(sb);
        java = sb.toString();
        // The lStar field goes before the first index field and copies the final modifier of the
        // last field matched.
        int at = java.indexOf("public static" + fin + " int ColorStateListItem_");
        java = java.substring(0, at) + "public static" + fin + " int ColorStateListItem_android_lStar=" + now.indexOf(L_STAR) + ";\n        "
                + java.substring(at);
        Files.writeString(r, java);
    }
}
