import java.io.*;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by exec-maven-plugin as a JDK 11+ single-file program; no Android SDK, no AGP.
 *
 * 1. Unpacks every *.aar of aarDir (main) / testAarDir (test) into workDir/<name>/ and copies
 *    the classes of classes.jar and libs/*.jar into classesDir / testClassesDir (Maven puts no
 *    AAR on a class path). AAR res/ is rewritten from aapt2-only syntax to aapt 1 syntax
 *    (normalizeForAapt1: <id/>, <macro>, fraction <dimen>, format on android: attrs, forward @id).
 * 2. Builds an "android" supplement package (aapt -x, package id 0x01) declaring the framework
 *    symbols that the resources use but the API 29 framework-res.apk lacks (android:lStar,
 *    @android:color/system_*), at their real ids read from android-all's android.R classes.
 *    Passed as the first -I, so AAR resources compile unchanged.
 * 3. Runs aapt 1 once over app res + all AAR res: resources apk (binary manifest inside) and
 *    R.txt.
 *    (The project creates no anim resources, so aapt 1 keeps attr as its first type.)
 * 4. Writes one R.java per AAR package (symbols of the AAR's R.txt, final ids, non-final
 *    fields); the app's R.java files are committed and are checked against R.txt instead (an id the
 *    table has must be the committed one; a committed name the project does not create is skipped).
 * 5. Writes com/android/tools/test_config.properties (Robolectric's build-system API).
 *
 * Arguments are key=value; see main() and pom.xml.
 */
public class AaptBuild {

    static Map<String, String> a = new LinkedHashMap<>();

    static String arg(String k) {
        String v = a.get(k);
        if (v == null) throw new IllegalArgumentException("missing argument " + k + "=...");
        return v;
    }

    public static void main(String[] args) throws Exception {
        for (String s : args) {
            int i = s.indexOf('=');
            a.put(s.substring(0, i), s.substring(i + 1));
        }
        Path work = Paths.get(arg("workDir"));
        Path gen = Paths.get(arg("genDir"));
        deleteTree(work);
        deleteTree(gen);
        Files.createDirectories(work);
        Files.createDirectories(gen);

        // 1. AARs
        List<Path> libRes = new ArrayList<>();
        List<String> libPackages = new ArrayList<>();
        Map<String, List<Path>> libSymbols = new TreeMap<>(); // package -> R.txt files
        for (Path aar : list(Paths.get(arg("aarDir")), ".aar")) {
            Path dir = unpackAar(aar, work, Paths.get(arg("classesDir")));
            Path rTxt = dir.resolve("R.txt");
            if (Files.exists(rTxt) && Files.size(rTxt) > 0) {
                libSymbols.computeIfAbsent(manifestPackage(dir.resolve("AndroidManifest.xml")), k -> new ArrayList<>()).add(rTxt);
            }
            Path res = dir.resolve("res");
            if (Files.isDirectory(res) && hasFiles(res)) {
                normalizeForAapt1(res);
                libRes.add(res);
                libPackages.add(manifestPackage(dir.resolve("AndroidManifest.xml")));
            }
        }
        if (a.containsKey("testAarDir")) {
            for (Path aar : list(Paths.get(a.get("testAarDir")), ".aar")) {
                Path dir = unpackAar(aar, work.resolve("test"), Paths.get(arg("testClassesDir")));
                if (hasFiles(dir.resolve("res")))
                    throw new IllegalStateException("test AAR with resources is not handled: " + aar);
            }
        }
        // Resource priority for aapt: app first, then libraries. Libraries that depend on
        // others should come first (material before appcompat before core); a fixed priority
        // list puts the known big ones in that order, the rest keeps file-name order.
        List<String> prio = Arrays.asList(arg("libResOrder").split(","));
        List<Integer> order = IntStream.range(0, libRes.size()).boxed().collect(Collectors.toList());
        order.sort(Comparator.comparingInt(i -> {
            int p = prio.indexOf(libPackages.get(i));
            return p < 0 ? prio.size() : p;
        }));
        Path appRes = Paths.get(arg("resDir"));
        List<Path> resDirs = new ArrayList<>();
        resDirs.add(appRes);
        for (int i : order) resDirs.add(libRes.get(i));

        // 2. framework supplement for symbols newer than the API 29 framework-res.apk
        Path framework = Paths.get(arg("framework"));
        Path supplement = buildFrameworkSupplement(resDirs, framework, Paths.get(arg("androidAll")), work.resolve("android-supplement"));

        // 3. aapt: resources apk + R.txt (all symbols with their final ids)
        Path apk = Paths.get(arg("apk"));
        Files.createDirectories(apk.getParent());
        String appPackage = arg("appPackage");
        Path appRDir = work.resolve("app-r");
        Files.createDirectories(appRDir);
        List<String> cmd = new ArrayList<>(Arrays.asList(arg("aapt"), "package", "-f", "-m",
                "--auto-add-overlay", "--non-constant-id",
                "-M", arg("manifest")));
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        // supplement FIRST: aapt 1 bounds attr look-ups by the entry count of the first 0x01
        // package's attr type (API 29: 0x607 entries; android:lStar is 0x01010647)
        if (supplement != null) { cmd.add("-I"); cmd.add(supplement.toString()); }
        cmd.add("-I"); cmd.add(framework.toString());
        cmd.addAll(Arrays.asList("-J", appRDir.toString(), // the app's R.java is committed; this copy is not compiled
                "--output-text-symbols", work.toString(),
                "-F", apk.toString()));
        run(cmd, true);

        // Library R classes: for each AAR, the symbols of its own R.txt with the final ids of the
        // table (what AGP does). aapt's --extra-packages would write the WHOLE table into every
        // package (~2.5 MB of source per package, 77 MB for this app).
        List<String> rTxt = Files.readAllLines(work.resolve("R.txt"));
        int nLib = 0;
        for (Map.Entry<String, List<Path>> e : libSymbols.entrySet()) {
            if (e.getKey().equals(appPackage)) continue;
            writeLibraryR(e.getKey(), e.getValue(), rTxt, gen);
            nLib++;
        }
        List<String> extra = new ArrayList<>(libSymbols.keySet());

        // 4. committed R.java == resource table?
        Map<String, Integer> symbols = readRTxt(work.resolve("R.txt"));
        List<String> errors = new ArrayList<>();
        for (String r : arg("committedR").split(",")) {
            if (!r.isBlank()) checkCommittedR(Paths.get(r.trim()), symbols, errors);
        }
        if (!errors.isEmpty()) {
            errors.forEach(e -> System.err.println("[aapt-build] " + e));
            throw new IllegalStateException(errors.size() + " committed R ids differ from the resource table;"
                    + " pin them in res/values/public.xml");
        }

        // 5. Robolectric build-system API properties
        Path cfg = Paths.get(arg("testConfig"));
        Files.createDirectories(cfg.getParent());
        Properties p = new Properties();
        p.setProperty("android_merged_manifest", Paths.get(arg("manifest")).toAbsolutePath().toString());
        p.setProperty("android_resource_apk", apk.toAbsolutePath().toString());
        p.setProperty("android_custom_package", appPackage);
        try (Writer w = Files.newBufferedWriter(cfg)) {
            p.store(w, "written by src/build/AaptBuild.java");
        }
        System.out.println("[aapt-build] " + apk + ", " + nLib + " library R classes, " + cfg);
    }

    // ---------------------------------------------------------------- AARs

    static Path unpackAar(Path aar, Path work, Path classesDir) throws IOException {
        String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
        Path dir = work.resolve(name);
        unzip(aar, dir, e -> true);
        Files.createDirectories(classesDir);
        List<Path> jars = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
        jars.addAll(list(dir.resolve("libs"), ".jar"));
        for (Path jar : jars) {
            unzip(jar, classesDir, e -> !e.equals("META-INF/MANIFEST.MF") && !e.endsWith("module-info.class")
                    && !e.startsWith("META-INF/versions/"));
        }
        return dir;
    }

    static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>");
    static final Pattern FRACTION_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>([-0-9.]+%p?)</dimen>");
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>\\s*", Pattern.DOTALL);
    static final Pattern MACRO_REF = Pattern.compile("@macro/([\\w.]+)");
    static final Pattern ANDROID_ATTR_FORMAT = Pattern.compile("(<attr\\s+)format=\"[^\"]*\"\\s+(name=\"android:)");

    /**
     * AARs are built by aapt2, whose values syntax is a superset of aapt 1's. Rewrites the three
     * forms met in AndroidX/Material (no meaning changes):
     * <id name="x"/> -> <item type="id" name="x"/>;
     * <macro name="m">v</macro> (compile-time alias) -> every @macro/m replaced by v, macro dropped;
     * <attr format="..." name="android:x"/> in a declare-styleable -> format dropped (the
     * framework defines the attr; aapt 1 reads the format as a second definition);
     * <dimen name="x">30%</dimen> -> <item type="dimen" name="x">30%</item> (aapt 1 allows a
     * fraction in a dimen only in the <item> form);
     * "@id/x" in layouts/drawables/... -> "@+id/x" (aapt 1 wants an id defined before use,
     * aapt2 accepts forward references within a file).
     */
    static void normalizeForAapt1(Path res) throws IOException {
        List<Path> xmls;
        try (Stream<Path> s = Files.walk(res)) {
            xmls = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        Map<String, String> macros = new HashMap<>();
        Map<Path, String> text = new LinkedHashMap<>();
        for (Path f : xmls) {
            String x = Files.readString(f, StandardCharsets.UTF_8);
            String y = ID_TAG.matcher(x).replaceAll("<item type=\"id\" name=\"$1\"/>");
            y = ANDROID_ATTR_FORMAT.matcher(y).replaceAll("$1$2");
            y = FRACTION_DIMEN.matcher(y).replaceAll("<item type=\"dimen\" name=\"$1\">$2</item>");
            if (!f.getParent().getFileName().toString().startsWith("values")) {
                y = y.replace("\"@id/", "\"@+id/"); // aapt 1 rejects forward @id/ references
            }
            Matcher m = MACRO.matcher(y);
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
            y = MACRO.matcher(y).replaceAll("");
            text.put(f, y);
            if (!y.equals(x)) Files.writeString(f, y, StandardCharsets.UTF_8);
        }
        if (macros.isEmpty()) return;
        for (Map.Entry<Path, String> e : text.entrySet()) {
            String x = e.getValue();
            if (!x.contains("@macro/")) continue;
            String y = x;
            for (int depth = 0; depth < 5 && y.contains("@macro/"); depth++) {
                Matcher m = MACRO_REF.matcher(y);
                StringBuilder sb = new StringBuilder();
                while (m.find()) {
                    String v = macros.get(m.group(1));
                    if (v == null) throw new IllegalStateException("undefined @macro/" + m.group(1) + " in " + e.getKey());
                    m.appendReplacement(sb, Matcher.quoteReplacement(v));
                }
                m.appendTail(sb);
                y = sb.toString();
            }
            Files.writeString(e.getKey(), y, StandardCharsets.UTF_8);
        }
        System.out.println("[aapt-build] " + res.getParent().getFileName() + ": expanded " + macros.size() + " <macro>s");
    }

    static String manifestPackage(Path manifest) throws IOException {
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        if (!m.find()) throw new IllegalStateException("no package in " + manifest);
        return m.group(1);
    }

    // ---------------------------------------------------------------- supplement

    static final Pattern REF = Pattern.compile("[@?]\\+?android:(?:(\\w+)/)?([\\w.]+)");
    static final Pattern XML_ATTR = Pattern.compile("(?<![\\w:])android:(\\w+)\\s*=");
    static final Pattern NAME_ATTR = Pattern.compile("<(?:attr|item)\\s[^>]*name=\"android:(\\w+)\"");
    /** Formats of newer framework attrs that resources give values to (default: none = any). */
    static final Map<String, String> ATTR_FORMATS = Map.of("lStar", "float");

    static Path buildFrameworkSupplement(List<Path> resDirs, Path framework, Path androidAll, Path out) throws Exception {
        // type -> names referenced in the android package
        Map<String, Set<String>> refs = new TreeMap<>();
        for (Path res : resDirs) {
            try (Stream<Path> s = Files.walk(res)) {
                for (Path f : s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList())) {
                    String x = Files.readString(f, StandardCharsets.UTF_8);
                    Matcher m = REF.matcher(x);
                    while (m.find()) refs.computeIfAbsent(m.group(1) == null ? "attr" : m.group(1), k -> new TreeSet<>()).add(m.group(2));
                    m = XML_ATTR.matcher(x);
                    while (m.find()) refs.computeIfAbsent("attr", k -> new TreeSet<>()).add(m.group(1));
                    m = NAME_ATTR.matcher(x);
                    while (m.find()) refs.computeIfAbsent("attr", k -> new TreeSet<>()).add(m.group(1));
                }
            }
        }
        // public names of the API 29 framework-res.apk
        Set<String> known = new HashSet<>();
        Pattern spec = Pattern.compile("spec resource 0x\\w+ android:(\\w+)/([\\w.]+): flags=0x(\\w+)");
        for (String line : run(Arrays.asList(arg("aapt"), "dump", "resources", framework.toString()), false).split("\n")) {
            Matcher m = spec.matcher(line);
            if (m.find() && (Long.parseLong(m.group(3), 16) & 0x40000000L) != 0) known.add(m.group(1) + "/" + m.group(2));
        }
        StringBuilder values = new StringBuilder("<resources>\n");
        StringBuilder pub = new StringBuilder();
        int count = 0;
        try (URLClassLoader cl = new URLClassLoader(new URL[] {androidAll.toUri().toURL()}, null)) {
            for (Map.Entry<String, Set<String>> e : refs.entrySet()) {
                String type = e.getKey();
                for (String name : e.getValue()) {
                    if (known.contains(type + "/" + name) || type.equals("id") && name.startsWith("+")) continue;
                    Integer id = frameworkId(cl, type, name);
                    if (id == null) {
                        System.err.println("[aapt-build] android:" + type + "/" + name + " is neither in framework-res.apk nor in android-all");
                        continue;
                    }
                    count++;
                    switch (type) {
                        case "attr":
                            String fmt = ATTR_FORMATS.get(name);
                            values.append("  <attr name=\"").append(name).append('"')
                                  .append(fmt == null ? "" : " format=\"" + fmt + "\"").append("/>\n");
                            break;
                        case "color": values.append("  <color name=\"").append(name).append("\">#ff000000</color>\n"); break;
                        case "dimen": values.append("  <dimen name=\"").append(name).append("\">0dp</dimen>\n"); break;
                        case "string": values.append("  <string name=\"").append(name).append("\">x</string>\n"); break;
                        case "style": values.append("  <style name=\"").append(name).append("\"/>\n"); break;
                        default: values.append("  <item type=\"").append(type).append("\" name=\"").append(name).append("\">@null</item>\n");
                    }
                    pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, name, id));
                }
            }
        }
        if (count == 0) return null;
        values.append(pub).append("</resources>\n");
        Files.createDirectories(out.resolve("res/values"));
        Files.writeString(out.resolve("res/values/values.xml"), values);
        Files.writeString(out.resolve("AndroidManifest.xml"),
                "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        Path apk = out.resolve("android-supplement.apk");
        // -x: "extending" the framework, so the package gets id 0x01; public.xml pins the real ids.
        run(Arrays.asList(arg("aapt"), "package", "-f", "-x", "-M", out.resolve("AndroidManifest.xml").toString(),
                "-S", out.resolve("res").toString(), "-F", apk.toString()), true);
        System.out.println("[aapt-build] framework supplement: " + count + " symbols newer than API 29 -> " + apk);
        return apk;
    }

    static Integer frameworkId(ClassLoader cl, String type, String name) {
        try {
            Class<?> c = Class.forName("android.R$" + type, false, cl);
            Field f = c.getField(name.replace('.', '_'));
            return f.getInt(null);
        } catch (ReflectiveOperationException | LinkageError e) {
            return null;
        }
    }

    // ---------------------------------------------------------------- R classes

    /** R.txt line: "int type name value" or "int[] styleable name { v, v }". */
    static String key(String line) {
        String[] p = line.split(" ", 4);
        return p.length < 3 ? null : p[1] + "/" + p[2];
    }

    static void writeLibraryR(String pkg, List<Path> libRTxts, List<String> table, Path gen) throws IOException {
        Map<String, String> byKey = new HashMap<>();
        for (String l : table) { String k = key(l); if (k != null) byKey.put(k, l); }
        Map<String, List<String>> byType = new TreeMap<>();
        Set<String> seen = new HashSet<>();
        int missing = 0;
        for (Path p : libRTxts) {
            for (String l : Files.readAllLines(p)) {
                String k = key(l);
                if (k == null || !seen.add(k)) continue;
                String t = byKey.get(k);
                if (t == null) { missing++; continue; }
                String[] f = t.split(" ", 4);
                String decl = f[0].equals("int[]")
                        ? "public static int[] " + f[2] + " = " + f[3] + ";"
                        : "public static int " + f[2] + " = " + f[3] + ";";
                byType.computeIfAbsent(f[1], x -> new ArrayList<>()).add(decl);
            }
        }
        StringBuilder sb = new StringBuilder("/* Written by src/build/AaptBuild.java from the AAR's R.txt and aapt's R.txt. */\n");
        sb.append("package ").append(pkg).append(";\n\npublic final class R {\n    private R() {\n    }\n");
        for (Map.Entry<String, List<String>> e : byType.entrySet()) {
            sb.append("\n    public static final class ").append(e.getKey()).append(" {\n        private ")
              .append(e.getKey()).append("() {\n        }\n\n");
            for (String d : e.getValue()) sb.append("        ").append(d).append("\n");
            sb.append("    }\n");
        }
        sb.append("}\n");
        Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(out.getParent());
        Files.writeString(out, sb);
        if (missing > 0) System.out.println("[aapt-build] " + pkg + ": " + missing + " R.txt symbols not in the table (skipped)");
    }

    // ---------------------------------------------------------------- R checks

    static Map<String, Integer> readRTxt(Path rtxt) throws IOException {
        Map<String, Integer> m = new HashMap<>();
        for (String l : Files.readAllLines(rtxt)) {
            String[] p = l.split(" ", 4);
            if (p.length == 4 && p[0].equals("int") && !p[1].equals("styleable")) m.put(p[1] + "/" + p[2], Integer.decode(p[3]));
        }
        return m;
    }

    static void checkCommittedR(Path rJava, Map<String, Integer> symbols, List<String> errors) throws IOException {
        String type = null;
        Pattern cls = Pattern.compile("class\\s+(\\w+)\\s*\\{");
        Pattern fld = Pattern.compile("static\\s+(?:final\\s+)?int\\s+(\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|\\d+)\\s*;");
        int n = 0, absent = 0;
        for (String l : Files.readAllLines(rJava)) {
            Matcher c = cls.matcher(l);
            if (c.find() && !c.group(1).equals("R")) type = c.group(1);
            Matcher f = fld.matcher(l);
            if (f.find() && type != null) {
                n++;
                int want = (int) Long.decode(f.group(2)).longValue();
                Integer got = symbols.get(type + "/" + f.group(1));
                if (got == null) { absent++; continue; } // a resource the project does not create
                if (got != want) errors.add(String.format("%s: %s/%s is 0x%08x in R.java, 0x%08x in the table", rJava, type, f.group(1), want, got));
            }
        }
        System.out.println("[aapt-build] " + rJava + ": " + (n - absent) + " ids checked, " + absent + " not created");
    }

    // ---------------------------------------------------------------- utils

    static String run(List<String> cmd, boolean echo) throws IOException, InterruptedException {
        if (echo) System.out.println("[aapt-build] " + String.join(" ", cmd));
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = p.waitFor();
        if (rc != 0) {
            System.err.println(out);
            throw new IllegalStateException(cmd.get(0) + " exited " + rc);
        }
        if (echo) {
            // aapt warns (to stderr, merged here) for every lookup that crosses the two 0x01 packages.
            out.lines().filter(l -> !l.contains("ResourceType W") && !l.startsWith("warning: Package not found"))
               .forEach(l -> System.out.println("[aapt] " + l));
        }
        return out;
    }

    static void unzip(Path zip, Path dest, java.util.function.Predicate<String> keep) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (e.isDirectory() || !keep.test(e.getName())) continue;
                Path t = dest.resolve(e.getName()).normalize();
                if (!t.startsWith(dest)) throw new IOException("bad entry " + e.getName());
                Files.createDirectories(t.getParent());
                Files.copy(in, t, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static List<Path> list(Path dir, String suffix) throws IOException {
        if (!Files.isDirectory(dir)) return new ArrayList<>();
        try (Stream<Path> s = Files.list(dir)) {
            return s.filter(p -> p.toString().endsWith(suffix)).sorted().collect(Collectors.toList());
        }
    }

    static boolean hasFiles(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return false;
        try (Stream<Path> s = Files.walk(dir)) {
            return s.anyMatch(Files::isRegularFile);
        }
    }

    static void copyTree(Path from, Path to) throws IOException {
        try (Stream<Path> s = Files.walk(from)) {
            for (Path p : s.collect(Collectors.toList())) {
                Path t = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(t);
                else Files.copy(p, t, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
        }
    }
}
