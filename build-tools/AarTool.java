// Single-file build helper, run by exec-maven-plugin as `java AarTool.java <command> ...` (JEP 330, JDK 11+).
// No dependencies outside the JDK, so it runs the same on x86_64 and arm64.
//
//   classes   <aarDir> <outDir>
//       unzip classes.jar (and libs/*.jar) of every *.aar in aarDir into outDir (a module's target/classes)
//   resources <key=value>...
//       extract res/ + AndroidManifest.xml of every AAR, rewrite aapt2-only syntax so Debian's aapt (v1) accepts it,
//       build the "android-ext" include package, run aapt, and write R.java for the app and for every library package
//       (only the symbols listed in the library's R.txt, with the final ids of the merged table); the app's own R.java
//       (appR, kept in the sources) is checked against the built table; extraR packages get a whole R of the table.
//   compile   <key=value>...
//       kotlinc (with the Compose compiler plugin), then javac, over every .kt/.java file below src (and gen) that the
//       exclusion list does not name; skipped while nothing changed since the last good compile.
import java.io.*;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * Static helpers behind three independent build commands; the only state beyond each call's locals
 * is the shared DocumentBuilderFactory and the fixed attribute-format table, so commands can run
 * in separate JVM launches in any order.
 */
public class AarTool {

  /**
   * The first argument picks the command and is required; called with no arguments, args[0] throws
   * ArrayIndexOutOfBoundsException before any work is done.
   */
  public static void main(String[] args) throws Exception {
    switch (args[0]) {
      case "classes" -> classes(Path.of(args[1]), Path.of(args[2]));
      case "resources" -> resources(parseOpts(args));
      case "compile" -> compile(parseOpts(args));
      default -> throw new IllegalArgumentException("unknown command " + args[0]);
    }
  }

  /**
   * Skips args[0], the command word, and splits every later argument at its first '=', so "a=b=c"
   * maps a to "b=c"; an argument without '=' makes substring(0, -1) throw, and a repeated key
   * keeps its last value.
   */
  static Map<String, String> parseOpts(String[] args) {
    Map<String, String> m = new LinkedHashMap<>();
    for (int i = 1; i < args.length; i++) {
      int eq = args[i].indexOf('=');
      m.put(args[i].substring(0, eq), args[i].substring(eq + 1));
    }
    return m;
  }

  /**
   * Lists only the direct children of dir, not subfolders, sorted by path; that fixed order
   * decides which AAR's class file wins in classes and the overlay order in resources. A missing
   * dir throws NoSuchFileException.
   */
  static List<Path> aars(Path dir) throws IOException {
    try (Stream<Path> s = Files.list(dir)) {
      return s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
    }
  }

  /**
   * Largest modification time in milliseconds over every file and directory below each root, the
   * root included; roots that do not exist are skipped, so with none present the result is 0.
   */
  static long newest(Collection<Path> paths) throws IOException {
    long t = 0;
    for (Path root : paths) {
      if (!Files.exists(root)) continue;
      try (Stream<Path> s = Files.walk(root)) {
        for (Path p : (Iterable<Path>) s::iterator) t = Math.max(t, Files.getLastModifiedTime(p).toMillis());
      }
    }
    return t;
  }

  // ---------------------------------------------------------------- classes
  static void classes(Path aarDir, Path out) throws IOException {
    Path stamp = out.resolve("META-INF/aar-classes.stamp");
    List<Path> aars = aars(aarDir);
    // Skips extraction when the stamp is at least as new as the newest AAR; with an empty aarDir
    // newest() returns 0, so any existing stamp counts as up to date.
    if (Files.exists(stamp) && Files.getLastModifiedTime(stamp).toMillis() >= newest(aars)) {
      System.out.println("[AarTool] AAR classes up to date");
      return;
    }
    int n = 0;
    for (Path aar : aars) {
      try (ZipFile z = new ZipFile(aar.toFile())) {
        for (ZipEntry e : Collections.list(z.entries())) {
          String name = e.getName();
          // Only the top-level classes.jar and jars under libs/ are unpacked; res/ and the rest of
          // the AAR belong to the resources command.
          if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
            try (ZipInputStream in = new ZipInputStream(z.getInputStream(e))) {
              for (ZipEntry c; (c = in.getNextEntry()) != null; ) {
                // Each jar carries its own manifest, and copying them would only leave whichever
                // jar came last in out.
                if (c.isDirectory() || c.getName().equals("META-INF/MANIFEST.MF")) continue;
                Path dst = out.resolve(c.getName()).normalize();
                // Entries whose normalized path falls outside out, such as "../x.class", are
                // skipped without a message.
                if (!dst.startsWith(out)) continue;
                Files.createDirectories(dst.getParent());
                // REPLACE_EXISTING means a class present in several jars ends up as the copy from
                // the last AAR in sorted order.
                Files.copy(in, dst, StandardCopyOption.REPLACE_EXISTING);
                n++;
              }
            }
          }
        }
      }
    }
    Files.createDirectories(stamp.getParent());
    // The stamp is written only after every AAR was unpacked without an exception, so an aborted
    // run leaves an older stamp and the next run extracts again.
    Files.writeString(stamp, "ok\n");
    System.out.println("[AarTool] extracted " + n + " class-path entries from " + aars.size() + " AARs");
  }

  // ---------------------------------------------------------------- compile
  static void compile(Map<String, String> o) throws Exception {
    // src, gen, out, exclude and classpath, plus kotlinc, plugin and androidAll further down, are
    // required keys; kotlincHeap is the only optional one here.
    Path src = Path.of(o.get("src")), gen = Path.of(o.get("gen")), out = Path.of(o.get("out"));
    Path exclude = Path.of(o.get("exclude")), cpFile = Path.of(o.get("classpath"));
    List<PathMatcher> excluded = new ArrayList<>();
    for (String l : Files.readAllLines(exclude)) {
      l = l.replaceFirst("#.*", "").trim();
      if (!l.isEmpty()) excluded.add(FileSystems.getDefault().getPathMatcher("glob:" + l));
    }
    List<Path> sources = new ArrayList<>();
    for (Path root : List.of(src, gen)) {
      if (!Files.isDirectory(root)) continue;
      try (Stream<Path> s = Files.walk(root)) {
        // Sorting keeps the joined source list stable between runs, since that string is compared
        // with the stamp; exclusions apply only below src, so every file under gen is compiled.
        s.filter(p -> p.toString().endsWith(".kt") || p.toString().endsWith(".java")).sorted()
            .filter(p -> !root.equals(src) || excluded.stream().noneMatch(m -> m.matches(src.relativize(p))))
            .forEach(sources::add);
      }
    }
    // The classpath file's trimmed contents are followed by the android-all jar, and the same
    // string serves kotlinc and javac.
    String cp = Files.readString(cpFile).trim() + File.pathSeparator + o.get("androidAll");
    Path stamp = out.resolve("META-INF/app-compile.stamp");
    List<Path> inputs = new ArrayList<>(sources);
    inputs.addAll(List.of(exclude, cpFile));
    String list = sources.stream().map(Path::toString).collect(Collectors.joining("\n"));
    // Both checks are needed: the stored list catches added, removed or newly excluded files whose
    // deletion no timestamp would show, and the time check catches edited sources, exclude file or
    // classpath file.
    if (Files.exists(stamp) && Files.readString(stamp).equals(list)
        && Files.getLastModifiedTime(stamp).toMillis() >= newest(inputs)) {
      System.out.println("[AarTool] app classes up to date");
      return;
    }
    // Wiping out also removes the old stamp and any class files of deleted sources, so a failed
    // compile can never look up to date.
    deleteTree(out);
    Files.createDirectories(out);
    // The argument file sits beside out rather than inside it, for example
    // target/classes.kotlinc.args next to target/classes.
    Path args = out.resolveSibling(out.getFileName() + ".kotlinc.args");
    // Java sources go to kotlinc too, so Kotlin code can reference Java declarations in the same
    // run; kotlinc does not emit classes for them, which is why javac runs afterwards.
    List<String> ka = new ArrayList<>(List.of("-d", out.toString(), "-classpath", cp, "-jvm-target", "17", "-no-stdlib",
        "-no-reflect", "-module-name", "app", "-Xplugin=" + o.get("plugin"), "-nowarn", "-Xskip-metadata-version-check"));
    sources.forEach(p -> ka.add(p.toString()));
    // Every argument is written on its own line in double quotes, with backslashes and quotes
    // escaped, so a path such as C:\a b is stored as "C:\\a b" and survives @file parsing.
    Files.write(args, ka.stream().map(a -> "\"" + a.replace("\\", "\\\\").replace("\"", "\\\"") + "\"").collect(Collectors.toList()));
    // The trailing '*' is the java launcher's classpath wildcard, which expands to every jar in
    // the kotlinc directory.
    String kotlinc = Path.of(o.get("kotlinc")).toAbsolutePath() + File.separator + "*";
    // kotlinc runs in a child JVM from this JVM's own java.home; inheritIO sends its diagnostics
    // straight to the build output.
    Process p = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
        "-Xmx" + o.getOrDefault("kotlincHeap", "4g"), "-Xss8m", "-cp", kotlinc,
        "org.jetbrains.kotlin.cli.jvm.K2JVMCompiler", "@" + args).inheritIO().start();
    if (p.waitFor() != 0) throw new IOException("kotlinc failed");
    // javac runs second with out in front of the classpath, so the Java sources resolve against
    // the Kotlin classes just written.
    List<String> java = sources.stream().filter(f -> f.toString().endsWith(".java")).map(Path::toString).collect(Collectors.toList());
    if (!java.isEmpty()) {
      // -proc:none turns annotation processing off, and the large -Xmaxerrs lets javac report
      // every error instead of stopping at its default limit.
      List<String> ja = new ArrayList<>(List.of("-d", out.toString(), "-classpath", out + File.pathSeparator + cp,
          "--release", "17", "-proc:none", "-nowarn", "-encoding", "UTF-8", "-Xmaxerrs", "100000"));
      ja.addAll(java);
      // Null streams make javac use System.in, out and err; any non-zero result aborts before the
      // stamp is written.
      if (javax.tools.ToolProvider.getSystemJavaCompiler().run(null, null, null, ja.toArray(new String[0])) != 0)
        throw new IOException("javac failed");
    }
    Files.createDirectories(stamp.getParent());
    // The stamp's content is the source list that the up-to-date check above compares against.
    Files.writeString(stamp, list);
    System.out.println("[AarTool] compiled " + sources.size() + " source files");
  }

  // ---------------------------------------------------------------- resources
  record Lib(String name, String pkg, Path dir) {}

  /**
   * Runs in order: unpack and rewrite each AAR's resources, build the android-ext include, one
   * aapt package run, then R.java generation and the check of the app's R; each step reads files
   * the previous one wrote into work.
   */
  static void resources(Map<String, String> o) throws Exception {
    Path aarDir = Path.of(o.get("aars"));
    Path work = Path.of(o.get("work"));
    Path manifest = Path.of(o.get("manifest"));
    Path res = Path.of(o.get("res"));
    // assets is the only optional path; a missing required key makes Path.of(null) throw.
    Path assets = o.containsKey("assets") ? Path.of(o.get("assets")) : null;
    Path androidAll = Path.of(o.get("androidAll"));
    Path gen = Path.of(o.get("gen"));
    Path apk = Path.of(o.get("apk"));
    String aapt = o.getOrDefault("aapt", "aapt");
    String framework = o.get("framework");
    String minSdk = o.getOrDefault("minSdk", "21");
    String targetSdk = o.getOrDefault("targetSdk", "35");

    List<Path> aars = aars(aarDir);
    List<Path> inputs = new ArrayList<>(aars);
    // The tool key names a file whose change also forces a rebuild; appR and assets join the
    // inputs only when given.
    inputs.addAll(List.of(manifest, res, Path.of(o.get("tool"))));
    if (assets != null) inputs.add(assets);
    if (o.containsKey("appR")) inputs.add(Path.of(o.get("appR")));
    // Requires gen to exist as well, since a deleted gen directory leaves a fresh apk without its
    // R classes.
    if (Files.exists(apk) && Files.getLastModifiedTime(apk).toMillis() >= newest(inputs) && Files.exists(gen)) {
      System.out.println("[AarTool] resources up to date");
      return;
    }
    // Both trees are cleared so resources and R classes of AARs removed since the last run do not
    // linger.
    deleteTree(work);
    deleteTree(gen);
    Files.createDirectories(work);
    Files.createDirectories(gen);

    // 1. extract + fix library resources
    List<Lib> libs = new ArrayList<>();
    Map<String, String> macros = new HashMap<>();
    for (Path aar : aars) {
      // For example foo.aar is unpacked into work/aar/foo.
      String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
      Path dir = work.resolve("aar").resolve(name);
      String pkg = null;
      try (ZipFile z = new ZipFile(aar.toFile())) {
        for (ZipEntry e : Collections.list(z.entries())) {
          String n = e.getName();
          if (e.isDirectory()) continue;
          if (n.startsWith("res/") || n.startsWith("assets/") || n.equals("AndroidManifest.xml") || n.equals("R.txt")) {
            // Files.copy without options throws if the target exists; work was just wiped, so only
            // an AAR repeating an entry name would reach that.
            Path dst = dir.resolve(n).normalize();
            Files.createDirectories(dst.getParent());
            try (InputStream in = z.getInputStream(e)) { Files.copy(in, dst); }
          }
        }
      }
      Path man = dir.resolve("AndroidManifest.xml");
      if (Files.exists(man)) {
        // First package="..." attribute found by regex in the raw manifest text; the XML is not
        // parsed here.
        Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(man));
        if (m.find()) pkg = m.group(1);
      }
      if (pkg == null) throw new IllegalStateException("no package in " + aar);
      libs.add(new Lib(name, pkg, dir));
      Path r = dir.resolve("res");
      // fixValues must run first: it turns <id> into <item type="id">, the form declareIds counts
      // as already declared. All AARs share one macros map, so a macro name defined twice keeps
      // the last value read.
      if (Files.isDirectory(r)) { fixValues(r, macros); declareIds(r); }
    }
    // aapt2 <macro>s are compile-time substitutions: inline them everywhere (values, layouts, colors, drawables)
    for (Lib l : libs) {
      Path r = l.dir.resolve("res");
      // Inlining waits until every AAR has been scanned, so a macro defined in one library can be
      // used in another.
      if (Files.isDirectory(r)) inlineMacros(r, macros);
    }

    // 2. include package with framework resources newer than framework-res.apk (API 29): android:lStar etc.
    Path extApk = work.resolve("android-ext.apk");
    // Built before the main aapt run because its apk is passed there as the first -I.
    buildFrameworkExt(aapt, framework, androidAll, work.resolve("android-ext"), extApk);

    // 3. one aapt run over app + all library res (app first = highest priority; libraries are overlays)
    Path symbols = work.resolve("symbols");
    Files.createDirectories(symbols);
    Files.createDirectories(work.resolve("R"));
    // --auto-add-overlay lets a later -S directory add resources the earlier ones never declare,
    // instead of being rejected as new in an overlay.
    List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "--auto-add-overlay", "--no-version-vectors",
        "--min-sdk-version", minSdk, "--target-sdk-version", targetSdk,
        "-M", manifest.toString(), "-I", extApk.toString(), "-I", framework,
        "-J", work.resolve("R").toString(), "--output-text-symbols", symbols.toString(), "-F", apk.toString()));
    if (Files.isDirectory(res)) { cmd.add("-S"); cmd.add(res.toString()); }
    for (Lib l : libs) {
      // Libraries follow the app in sorted AAR file-name order, which decides which library wins a
      // clash.
      if (Files.isDirectory(l.dir.resolve("res"))) { cmd.add("-S"); cmd.add(l.dir.resolve("res").toString()); }
    }
    // Only the app's assets are packaged; assets unpacked from AARs stay in work.
    if (assets != null && Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
    Files.createDirectories(apk.getParent());
    run(cmd);

    // 4. R.java per library package, restricted to the symbols in that library's R.txt
    Path appRtxt = symbols.resolve("R.txt");
    // R.txt lines look like "int string app_name 0x7f0b0001" or "int[] styleable X { 0x..., 0x...
    // }"; split(" ", 4) keeps the whole brace list as the value, and lines with fewer than four
    // parts are ignored.
    Map<String, String> ids = new HashMap<>();          // "type name" -> full R.txt line
    for (String line : Files.readAllLines(appRtxt)) {
      String[] p = line.split(" ", 4);
      if (p.length == 4) ids.put(p[1] + " " + p[2], line);
    }
    String appPkg = null;
    Matcher mm = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(manifest));
    // Without a package in the app manifest appPkg stays null and no library is excluded below.
    if (mm.find()) appPkg = mm.group(1);
    // TreeMap writes packages in sorted order; several AARs sharing one package merge their
    // symbols into a single R class.
    Map<String, Set<String>> perPkg = new TreeMap<>();
    for (Lib l : libs) {
      // A library with the app's own package gets no generated R; the app's R class covers it.
      if (l.pkg.equals(appPkg)) continue;
      // The entry is created before the R.txt check, so a library without R.txt still gets an R
      // class with no inner classes.
      Set<String> keys = perPkg.computeIfAbsent(l.pkg, k -> new LinkedHashSet<>());
      Path rtxt = l.dir.resolve("R.txt");
      if (!Files.exists(rtxt)) continue;
      for (String line : Files.readAllLines(rtxt)) {
        String[] p = line.split(" ", 4);
        if (p.length == 4) keys.add(p[1] + " " + p[2]);
      }
    }
    int missing = 0;
    for (Map.Entry<String, Set<String>> e : perPkg.entrySet()) {
      Map<String, List<String>> byType = new TreeMap<>();
      for (String k : e.getValue()) {
        String line = ids.get(k);
        // Counted per package, so a symbol absent from the merged table but listed by two packages
        // counts twice.
        if (line == null) { missing++; continue; }
        String[] p = line.split(" ", 4);
        // TreeMap orders the inner classes by type name; within a type, lines keep the library's
        // R.txt order through the LinkedHashSet.
        byType.computeIfAbsent(p[1], t -> new ArrayList<>()).add(line);
      }
      StringBuilder sb = new StringBuilder("/* generated by AarTool from aapt's R.txt */\npackage ").append(e.getKey()).append(";\n\npublic final class R {\n");
      for (Map.Entry<String, List<String>> t : byType.entrySet()) {
        sb.append("  public static final class ").append(t.getKey()).append(" {\n");
        for (String line : t.getValue()) {
          String[] p = line.split(" ", 4);
          if (p[0].equals("int[]")) {
            // The R.txt value of an int[] line is already a brace list, which Java accepts as an
            // array initializer in a declaration.
            sb.append("    public static final int[] ").append(p[2]).append(" = ").append(p[3]).append(";\n");
          } else {
            sb.append("    public static final int ").append(p[2]).append(" = ").append(p[3]).append(";\n");
          }
        }
        sb.append("  }\n");
      }
      sb.append("}\n");
      // For example package com.example.lib ends up in gen/com/example/lib/R.java.
      Path out = gen.resolve(e.getKey().replace('.', '/')).resolve("R.java");
      Files.createDirectories(out.getParent());
      Files.writeString(out, sb.toString());
    }
    // the app's R.java stays as the first commit wrote it: every id in it must be the one the built table gives
    if (o.containsKey("appR")) {
      // The alternation matches either a class header, which sets the current type, or an int
      // field assigned a hex literal; int[] fields and fields without a 0x value are not checked.
      Matcher f = Pattern.compile("class (\\w+) \\{|int (\\w+) = (0x[0-9a-fA-F]+);").matcher(Files.readString(Path.of(o.get("appR"))));
      List<String> wrong = new ArrayList<>();
      // The type carries over between matches, so each field is looked up under the nearest class
      // header above it, for example string/app_name.
      for (String type = null; f.find(); ) {
        if (f.group(1) != null) { type = f.group(1); continue; }
        String line = ids.get(type + " " + f.group(2));
        // The hex comparison ignores case, so 0x7F0B0001 equals 0x7f0b0001; an entry reads
        // "string/app_name (missing)" or shows the id the table gives.
        if (line == null || !line.split(" ", 4)[3].equalsIgnoreCase(f.group(3))) wrong.add(type + "/" + f.group(2) + (line == null ? " (missing)" : " (" + line.split(" ", 4)[3] + ")"));
      }
      // The build stops after listing every mismatch at once, not only the first.
      if (!wrong.isEmpty()) throw new IllegalStateException("R.java ids not matched by res (pin them in values/public.xml): " + wrong);
    }
    // The default "" splits into one empty name, which isBlank skips, so no extra R class is
    // written.
    for (String pkg : o.getOrDefault("extraR", "").split(",")) {
      if (pkg.isBlank()) continue;
      Path from;
      try (Stream<Path> s = Files.walk(work.resolve("R"))) {
        // Uses the first R.java found under work/R, where aapt's -J wrote the table's R class;
        // with none there, orElseThrow fails the run.
        from = s.filter(p -> p.getFileName().toString().equals("R.java")).findFirst().orElseThrow();
      }
      Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
      Files.createDirectories(out.getParent());
      // Only the first package declaration is rewritten, so the copy keeps every type and id of
      // the merged table under the new package name.
      Files.writeString(out, Files.readString(from).replaceFirst("package [\\w.]+;", "package " + pkg + ";"));
    }
    System.out.println("[AarTool] " + libs.size() + " AARs, R classes for " + perPkg.size() + " library packages"
        + (missing > 0 ? " (" + missing + " R.txt symbols not in the merged table, skipped)" : ""));
  }

  static void run(List<String> cmd) throws IOException, InterruptedException {
    // stderr is merged into stdout so a single pipe carries all output.
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    // The output is read to the end before waitFor, so aapt cannot block on a full pipe while this
    // thread waits for it to exit.
    String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    int rc = p.waitFor();
    // aapt is chatty about things that are fine; show only what matters
    String shown = out.lines().filter(l -> !l.isBlank()).filter(l -> !l.contains("ResTable_typeSpec entry count inconsistent")
            && !l.contains("is beyond type entryCount"))
        .collect(Collectors.joining("\n"));
    if (!shown.isEmpty()) System.out.println(shown);
    // Output is printed before the exit code is checked, so aapt's error messages appear above the
    // exception.
    if (rc != 0) throw new IOException("aapt failed (" + rc + "): " + String.join(" ", cmd));
  }

  /**
   * Deletes children before their parents through the reverse path order; a missing path is left
   * alone.
   */
  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      for (Path q : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(q);
    }
  }

  // ---------------------------------------------------------------- aapt2 -> aapt fixes
  static final DocumentBuilderFactory DBF = DocumentBuilderFactory.newInstance();

  /** Rewrites res/values*&#47;*.xml: &lt;id&gt; shorthand, &lt;macro&gt;, aapt2-only tags, android: attrs re-declared in styleables. */
  static void fixValues(Path res, Map<String, String> macros) throws Exception {
    // Only XML files whose parent folder name starts with "values", such as values, values-v21 or
    // values-night.
    List<Path> files;
    try (Stream<Path> s = Files.walk(res)) {
      files = s.filter(p -> p.getParent().getFileName().toString().startsWith("values") && p.toString().endsWith(".xml"))
          .collect(Collectors.toList());
    }
    for (Path f : files) {
      Document d = DBF.newDocumentBuilder().parse(f.toFile());
      Element root = d.getDocumentElement();
      boolean changed = false;
      // The next sibling is saved first because replaceChild and removeChild detach n, after which
      // getNextSibling would no longer lead along the list.
      for (Node n = root.getFirstChild(); n != null; ) {
        Node next = n.getNextSibling();
        // Only direct children of the root element are examined; text nodes and comments pass
        // through unchanged.
        if (n instanceof Element e) {
          switch (e.getTagName()) {
            case "id" -> { // <id name="x"/>  ->  <item type="id" name="x"/>
              Element item = d.createElement("item");
              item.setAttribute("type", "id");
              item.setAttribute("name", e.getAttribute("name"));
              root.replaceChild(item, e);
              changed = true;
            }
            case "dimen" -> { // aapt2 accepts <dimen>30%</dimen>; aapt v1 only as an explicit fraction item
              // For example <dimen name="w">30%</dimen> becomes <item type="dimen"
              // format="fraction" name="w">30%</item>; dimens without a percent sign stay as they
              // are.
              if (e.getTextContent().trim().endsWith("%")) {
                Element item = d.createElement("item");
                item.setAttribute("type", "dimen");
                item.setAttribute("format", "fraction");
                item.setAttribute("name", e.getAttribute("name"));
                item.setTextContent(e.getTextContent().trim());
                root.replaceChild(item, e);
                changed = true;
              }
            }
            case "font" -> { // <font name="x">@font/y</font>  ->  <item type="font" name="x">@font/y</item>
              Element item = d.createElement("item");
              item.setAttribute("type", "font");
              item.setAttribute("name", e.getAttribute("name"));
              item.setTextContent(e.getTextContent().trim());
              root.replaceChild(item, e);
              changed = true;
            }
            case "macro" -> {
              // The element's trimmed text becomes the macro value; the element is removed because
              // inlineMacros later substitutes every @macro/ reference.
              macros.put(e.getAttribute("name"), e.getTextContent().trim());
              root.removeChild(e);
              changed = true;
            }
            // These elements are dropped with all their children, so nothing inside them reaches
            // aapt.
            case "overlayable", "staging-public-group", "staging-public-group-final", "public-group" -> {
              root.removeChild(e);
              changed = true;
            }
            case "declare-styleable" -> {
              // seen is per styleable: the first attr with a given name is kept and any later
              // duplicate is removed.
              Set<String> seen = new HashSet<>();
              for (Node a = e.getFirstChild(); a != null; ) {
                Node an = a.getNextSibling();
                if (a instanceof Element ae && ae.getTagName().equals("attr")) {
                  String name = ae.getAttribute("name");
                  if (!seen.add(name)) { e.removeChild(ae); changed = true; }
                  else if (name.startsWith("android:") && (ae.hasAttribute("format") || ae.hasChildNodes())) {
                    // framework attrs are declared by the framework; aapt v1 rejects a re-declaration
                    ae.removeAttribute("format");
                    while (ae.getFirstChild() != null) ae.removeChild(ae.getFirstChild());
                    changed = true;
                  }
                }
                // Same pattern as the outer loop: the sibling saved before a removal keeps the
                // walk going.
                a = an;
              }
            }
            default -> {}
          }
        }
        n = next;
      }
      // Only modified files are written back, so untouched files keep their original formatting.
      if (changed) write(d, f);
    }
  }

  /** aapt v1 cannot resolve "@id/x" that appears before "@+id/x" in a file: pre-declare every @+id of the library. */
  static void declareIds(Path res) throws IOException {
    // Matches references such as @+id/button_ok; letters, digits, '_' and '.' are taken as the
    // name.
    Pattern plusId = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");
    Pattern item = Pattern.compile("<item\\s[^>]*>");
    Pattern name = Pattern.compile("name\\s*=\\s*\"([^\"]+)\"");
    Set<String> idNames = new TreeSet<>(), declared = new HashSet<>();
    try (Stream<Path> s = Files.walk(res)) {
      for (Path f : (Iterable<Path>) s.filter(p -> p.toString().endsWith(".xml"))::iterator) {
        String text = Files.readString(f);
        // values files supply ids already declared as <item type="id">; every other XML, such as
        // layouts and menus, supplies the @+id names.
        if (f.getParent().getFileName().toString().startsWith("values")) {
          Matcher m = item.matcher(text);
          while (m.find()) {
            // (?s) lets the type attribute match even when the start tag spans several lines.
            if (!m.group().matches("(?s).*type\\s*=\\s*\"id\".*")) continue;
            Matcher n = name.matcher(m.group());
            if (n.find()) declared.add(n.group(1));
          }
        } else {
          Matcher m = plusId.matcher(text);
          while (m.find()) idNames.add(m.group(1));
        }
      }
    }
    // Ids a values file already declares are dropped, so aapt never sees the same id declared
    // twice.
    idNames.removeAll(declared);
    if (idNames.isEmpty()) return;
    StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
    for (String n : idNames) sb.append("  <item type=\"id\" name=\"").append(n).append("\"/>\n");
    Files.createDirectories(res.resolve("values"));
    // The values folder is created when the library had none; TreeSet keeps the generated ids
    // sorted.
    Files.writeString(res.resolve("values/aapt1-ids.xml"), sb.append("</resources>\n").toString());
  }

  /**
   * Debian's framework-res.apk is API 29; AARs use newer framework names (android:attr/lStar, @android:color/system_*).
   * Build a second "android" package (aapt -x, package id 0x01) holding every public resource of the SDK jar
   * (android.R from android-all) that framework-res.apk lacks, with the SDK's real ids pinned by &lt;public&gt;.
   * Passed as the first -I, aapt merges both into one "android" package group; the ids in the compiled
   * resources are those of the real platform that Robolectric loads at run time.
   */
  static void buildFrameworkExt(String aapt, String framework, Path androidAll, Path dir, Path extApk) throws Exception {
    // names + ids already in framework-res.apk
    Process p = new ProcessBuilder(aapt, "dump", "resources", framework).redirectErrorStream(true).start();
    Set<String> have = new HashSet<>();
    Map<Integer, String> haveIds = new HashMap<>();
    // Captures the hex id, the type, the name and the flags of each spec line of aapt's dump.
    Pattern spec = Pattern.compile("spec resource 0x([0-9a-f]{8}) android:([a-z]+)/(\\S+): flags=0x([0-9a-f]{8})");
    try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
      for (String line; (line = r.readLine()) != null; ) {
        Matcher m = spec.matcher(line);
        if (m.find()) {
          // Dots become underscores so dotted style names match android.R field names, for example
          // Theme.Material against Theme_Material.
          String key = m.group(2) + "/" + m.group(3).replace('.', '_');
          // Bit 0x40000000 of the spec flags marks a public entry: flags=0x40000000 is public,
          // flags=0x00000000 is not.
          boolean isPublic = (Integer.parseUnsignedInt(m.group(4), 16) & 0x40000000) != 0;
          if (isPublic) have.add(key);
          // private entries of the API 29 build may sit on ids that later SDKs made public (e.g. color/system_*):
          // those ids are still usable, the public name wins in the merged group
          if (isPublic) haveIds.put(Integer.parseUnsignedInt(m.group(1), 16), key);
        }
      }
    }
    // Waits only after the output was read to the end; the exit code is not checked.
    p.waitFor();
    Map<String, Integer> typeIds = new HashMap<>();
    // The type id is the middle byte of a resource id: 0x01040012 gives (id >>> 16) & 0xff = 0x04.
    // putIfAbsent keeps one id per type name, and all public ids of one type share that byte.
    haveIds.forEach((id, key) -> typeIds.putIfAbsent(key.substring(0, key.indexOf('/')), (id >>> 16) & 0xff));
    StringBuilder defs = new StringBuilder(), pub = new StringBuilder();
    int added = 0, clashes = 0;
    // The platform class loader as parent makes android.R load from the android-all jar, not from
    // this tool's own classpath.
    try (URLClassLoader cl = new URLClassLoader(new URL[] {androidAll.toUri().toURL()}, ClassLoader.getPlatformClassLoader())) {
      // Only these ten types are carried over; any other type in the SDK jar is never added.
      for (String type : List.of("attr", "id", "style", "string", "dimen", "color", "integer", "bool", "fraction", "drawable")) {
        Class<?> c;
        try { c = cl.loadClass("android.R$" + type); } catch (ClassNotFoundException e) { continue; }
        for (java.lang.reflect.Field f : c.getFields()) {
          // Only static int fields are taken, so int[] styleable arrays are skipped.
          if (f.getType() != int.class || !java.lang.reflect.Modifier.isStatic(f.getModifiers())) continue;
          String field = f.getName();
          int id = f.getInt(null);
          // A name that framework-res.apk already makes public needs no entry here.
          if (have.contains(type + "/" + field)) continue;
          Integer typeId = typeIds.get(type);
          // A field is skipped when its type byte differs from the one framework-res.apk uses for
          // that type, and so is every field of a type with no public entry there.
          if (typeId == null || ((id >>> 16) & 0xff) != typeId) { clashes++; continue; } // e.g. @FlaggedApi staged ids
          // An id held by a public entry of framework-res.apk is skipped, so no id ends up with
          // two names.
          if (haveIds.containsKey(id)) { clashes++; continue; }
          // Reverses the earlier name mapping for styles: field Theme_Material_Light becomes style
          // Theme.Material.Light.
          String name = type.equals("style") ? field.replace('_', '.') : field;
          switch (type) {
            case "attr" -> { // the SDK jar has no formats; "any" unless known (lStar must compile as a float)
              String fmt = ATTR_FORMATS.get(name);
              // Attributes outside ATTR_FORMATS are declared without a format attribute.
              defs.append("  <attr name=\"").append(name).append(fmt == null ? "\"/>\n" : "\" format=\"" + fmt + "\"/>\n");
            }
            case "id" -> defs.append("  <item type=\"id\" name=\"").append(name).append("\"/>\n");
            // The empty parent keeps aapt from deriving a parent from the dotted style name.
            case "style" -> defs.append("  <style name=\"").append(name).append("\" parent=\"\"/>\n");
            // Values here are placeholders: compiled references need only the name and the id
            // pinned in public.xml.
            case "string" -> defs.append("  <string name=\"").append(name).append("\">").append(name).append("</string>\n");
            case "dimen" -> defs.append("  <dimen name=\"").append(name).append("\">0dp</dimen>\n");
            case "color" -> defs.append("  <color name=\"").append(name).append("\">#ff000000</color>\n");
            case "integer" -> defs.append("  <integer name=\"").append(name).append("\">0</integer>\n");
            case "bool" -> defs.append("  <bool name=\"").append(name).append("\">false</bool>\n");
            case "fraction" -> defs.append("  <fraction name=\"").append(name).append("\">0%</fraction>\n");
            case "drawable" -> defs.append("  <drawable name=\"").append(name).append("\">#00000000</drawable>\n");
            default -> {}
          }
          // %08x pads the id to eight hex digits, so 0x1010000 is written as 0x01010000; %n ends
          // each line.
          pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, name, id));
          added++;
        }
      }
    }
    // The directory is rebuilt from scratch, so no definitions from an earlier run remain.
    deleteTree(dir);
    Files.createDirectories(dir.resolve("res/values"));
    Files.writeString(dir.resolve("res/values/defs.xml"), "<resources>\n" + defs + "</resources>\n");
    Files.writeString(dir.resolve("res/values/public.xml"), "<resources>\n" + pub + "</resources>\n");
    Files.writeString(dir.resolve("AndroidManifest.xml"),
        "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
    // No -I is passed here, so the definitions compile on their own without framework-res.apk.
    run(List.of(aapt, "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
        "-S", dir.resolve("res").toString(), "-F", extApk.toString()));
    System.out.println("[AarTool] android-ext: " + added + " framework resources newer than framework-res.apk"
        + (clashes > 0 ? " (" + clashes + " skipped: id clashes with framework-res.apk or staged/flagged id)" : ""));
  }

  /**
   * Immutable; lStar is its only entry, so every other new attribute stays formatless.
   */
  static final Map<String, String> ATTR_FORMATS = Map.of("lStar", "float");

  static void inlineMacros(Path res, Map<String, String> macros) throws IOException {
    // With no macros collected, files are left untouched even if they contain @macro/ text.
    if (macros.isEmpty()) return;
    Pattern ref = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    List<Path> files;
    try (Stream<Path> s = Files.walk(res)) {
      files = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
    }
    for (Path f : files) {
      String s = Files.readString(f);
      if (!s.contains("@macro/")) continue;
      // Up to ten passes resolve macros that refer to other macros: with a = "@macro/b" and b =
      // "12dp", the first pass gives @macro/b and the second gives 12dp; deeper chains stay partly
      // unresolved.
      for (int i = 0; i < 10 && s.contains("@macro/"); i++) {
        // quoteReplacement copies '$' and '\' in a macro value literally; an undefined name throws
        // NullPointerException with the message "undefined macro" and that name.
        s = ref.matcher(s).replaceAll(m -> Matcher.quoteReplacement(
            Objects.requireNonNull(macros.get(m.group(1)), "undefined macro " + m.group(1))));
      }
      // Only files that contained @macro/ are rewritten.
      Files.writeString(f, s);
    }
  }

  static void write(Document d, Path f) throws Exception {
    // A fresh identity transformer serializes the DOM unchanged except for the forced UTF-8
    // encoding, which also goes into the XML declaration.
    Transformer t = TransformerFactory.newInstance().newTransformer();
    t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
    try (OutputStream os = Files.newOutputStream(f)) { t.transform(new DOMSource(d), new StreamResult(os)); }
  }
}
