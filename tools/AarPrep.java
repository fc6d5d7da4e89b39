// Prepares AAR dependencies for a plain Maven build: no Android SDK, no Gradle.
// Run by exec-maven-plugin (generate-sources) from the project folder as
//   java tools/AarPrep.java <target dir> <classes dir> <framework-res.apk> <aapt>
// It reads <target>/aars.txt (written by dependency:build-classpath with includeTypes=aar) and
//  1. unzips every AAR into <target>/aar/NNN-name/
//  2. extracts every AAR's classes.jar + libs/*.jar into <classes dir> (= target/classes),
//     rewriting a few android.support references to androidx (a tiny "jetifier", table below)
//  3. merges the app manifest with every AAR manifest into <target>/aar/AndroidManifest.xml
//  4. runs aapt once: app res first, then every AAR's res as overlays, R.java for the app
//     and for every library package -> <target>/generated-sources/r, resources -> <target>/aar/resources.ap_
//  5. writes <target>/test-classes/com/android/tools/test_config.properties for Robolectric
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * Steps run in a fixed order: the classes are extracted before the manifest work so that the R
 * packages found in library bytecode can be added to aapt's extra packages, and the merged
 * manifest is written before aapt starts.
 */
public class AarPrep {
  static final String ANDROID = "http://schemas.android.com/apk/res/android";
  static final String TOOLS = "http://schemas.android.com/tools";
  // Old libraries built against the support library: class (or prefix) -> androidx. Extend when warned.
  static final String[][] JETIFY = {
    {"android/support/annotation/", "androidx/annotation/"},
    {"android/support/v4/view/ViewCompat", "androidx/core/view/ViewCompat"},
    {"android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"},
    {"android/support/v4/content/res/ResourcesCompat", "androidx/core/content/res/ResourcesCompat"},
    {"android/support/v7/app/AppCompatActivity", "androidx/appcompat/app/AppCompatActivity"},
    {"android/support/v7/app/AlertDialog", "androidx/appcompat/app/AlertDialog"},
    {"android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"},
    {"android/support/v4/util/ArrayMap", "androidx/collection/ArrayMap"},
    {"android/support/v4/util/SimpleArrayMap", "androidx/collection/SimpleArrayMap"},
    {"android/support/v4/util/Pools", "androidx/core/util/Pools"},
    {"android/support/v7/content/res/AppCompatResources", "androidx/appcompat/content/res/AppCompatResources"},
    {"android/support/v7/view/ContextThemeWrapper", "androidx/appcompat/view/ContextThemeWrapper"},
  };
  /**
   * Matches a whole internal class name that is an R class or one of its nested classes; for
   * "com/foo/lib/R$string", group 1 is "com/foo/lib/", which becomes the package "com.foo.lib".
   */
  static final Pattern R_CLASS = Pattern.compile("((?:\\w+/)+)R(?:\\$\\w+)?");
  /**
   * Finds support-library type names still left after the JETIFY replacements, so they can be
   * reported.
   */
  static final Pattern SUPPORT_TYPE = Pattern.compile("android/support/[\\w/$]+");

  public static void main(String[] args) throws Exception {
    Path target = Paths.get(args[0]).toAbsolutePath(), classes = Paths.get(args[1]).toAbsolutePath();
    String frameworkRes = args[2], aapt = args[3];
    Path main = Paths.get("src/main").toAbsolutePath(), work = target.resolve("aar");
    Path rDir = target.resolve("generated-sources/r");
    deleteTree(work);
    deleteTree(rDir);
    Files.createDirectories(work);
    Files.createDirectories(rDir);

    // 1. unzip
    List<Path> aars = new ArrayList<>();
    // trim drops the trailing newline, and an empty aars.txt yields one empty entry, which is
    // skipped.
    for (String p : Files.readString(target.resolve("aars.txt")).trim().split(File.pathSeparator)) {
      if (p.isEmpty()) continue;
      String name = Paths.get(p).getFileName().toString().replaceFirst("\\.aar$", "");
      // The zero-padded index keeps the folders in classpath order and keeps two AARs with the
      // same file name apart, e.g. the third one, "core-1.0.0", becomes "002-core-1.0.0".
      Path dir = work.resolve(String.format("%03d-%s", aars.size(), name));
      unzip(Paths.get(p), dir);
      aars.add(dir);
    }

    // 2. every AAR's classes.jar + libs/*.jar extracted into target/classes (see pom.xml for why)
    Path listing = target.resolve("aar-classes.txt");
    // Files written by an earlier run are deleted first, so classes from dependencies that were
    // since removed do not stay in the classes folder.
    if (Files.exists(listing))                       // remove what the previous run extracted
      for (String f : Files.readAllLines(listing)) Files.deleteIfExists(classes.resolve(f));
    // entries keeps insertion order and rejects repeats, so when two jars carry the same path the
    // first one read wins.
    Set<String> entries = new LinkedHashSet<>(), rPackages = new TreeSet<>(), supportRefs = new TreeSet<>();
    for (Path aar : aars) {
      List<Path> jars = new ArrayList<>();
      if (Files.exists(aar.resolve("classes.jar"))) jars.add(aar.resolve("classes.jar"));
      if (Files.isDirectory(aar.resolve("libs")))
        try (Stream<Path> s = Files.list(aar.resolve("libs"))) {
          s.filter(f -> f.toString().endsWith(".jar")).sorted().forEach(jars::add);
        }
      for (Path j : jars)
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(j))) {
          for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
            String n = e.getName();
            // && binds tighter than ||: directories, META-INF files other than META-INF/services,
            // and paths already written are all skipped.
            if (e.isDirectory() || n.startsWith("META-INF/") && !n.startsWith("META-INF/services/")
                || !entries.add(n)) continue;
            byte[] b = in.readAllBytes();
            if (n.endsWith(".class")) b = rewriteClass(b, rPackages, supportRefs);
            Path f = classes.resolve(n);
            Files.createDirectories(f.getParent());
            Files.write(f, b);
          }
        }
    }
    // Records every path written, for the next run to clean up.
    Files.write(listing, entries);
    // A support type left in the bytecode is only reported when no class of that name was
    // extracted from some jar.
    for (String ref : supportRefs)
      if (!entries.contains(ref + ".class"))
        System.err.println("[AarPrep] WARNING: no class " + ref + " (support library); add it to JETIFY");

    // 3. manifests, 4. aapt
    DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
    // Namespace awareness is needed for the getAttributeNS lookups with ANDROID and TOOLS.
    dbf.setNamespaceAware(true);
    Document doc = dbf.newDocumentBuilder().parse(main.resolve("AndroidManifest.xml").toFile());
    Element manifest = doc.getDocumentElement();
    String pkg = manifest.getAttribute("package");
    Element application = child(manifest, "application");
    // A manifest without an application element gets an empty one, so library application children
    // have somewhere to merge into.
    if (application == null) application = (Element) manifest.appendChild(doc.createElement("application"));
    // The merged manifest path is given here but that file is written only after all library
    // manifests are merged.
    List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
        "--no-version-vectors", "-M", work.resolve("AndroidManifest.xml").toString(), "-I", frameworkRes,
        "-J", rDir.toString(), "-F", work.resolve("resources.ap_").toString()));
    List<String> assets = new ArrayList<>();
    // The app's res goes first, so every library res added later is an overlay.
    if (hasFiles(main.resolve("res"))) cmd.addAll(List.of("-S", main.resolve("res").toString()));
    if (hasFiles(main.resolve("assets"))) assets.add(main.resolve("assets").toString());
    Set<String> packages = new TreeSet<>();
    for (Path aar : aars) {
      Element lib = dbf.newDocumentBuilder().parse(aar.resolve("AndroidManifest.xml").toFile()).getDocumentElement();
      if (hasFiles(aar.resolve("res"))) {
        cmd.addAll(List.of("-S", aar.resolve("res").toString()));
        // A library package gets an R class here only if its res tree holds at least one file.
        packages.add(lib.getAttribute("package"));
      }
      if (hasFiles(aar.resolve("assets"))) assets.add(aar.resolve("assets").toString());
      for (Element e : children(lib)) {
        // uses-sdk is skipped, so library SDK levels never enter the app manifest.
        if (e.getTagName().equals("uses-sdk")) continue;
        // Top-level library elements merge under manifest; application attributes and children
        // merge into the app's application element.
        if (!e.getTagName().equals("application")) { merge(manifest, e); continue; }
        copyMissingAttributes(e, application);
        for (Element c : children(e)) merge(application, c);
      }
    }
    // Runs after merging, so library entries that use ${applicationId} also receive the app
    // package.
    replacePlaceholder(manifest, "${applicationId}", pkg);
    // Whitespace text from the source files is removed so the indenting transformer lays out the
    // output by itself.
    stripBlankText(manifest);
    Transformer t = TransformerFactory.newInstance().newTransformer();
    t.setOutputProperty(OutputKeys.INDENT, "yes");
    t.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
    t.transform(new DOMSource(doc), new StreamResult(work.resolve("AndroidManifest.xml").toFile()));

    // The framework package comes from -I and aapt writes the app's R on its own, so both are
    // dropped from the extra packages.
    packages.addAll(rPackages);          // R classes that library code refers to, even without res
    packages.remove("android");
    packages.remove(pkg);
    for (String a : assets) cmd.addAll(List.of("-A", a));
    if (!packages.isEmpty()) cmd.addAll(List.of("--extra-packages", String.join(":", packages)));
    // inheritIO sends aapt's messages straight to the build output.
    Process p = new ProcessBuilder(cmd).inheritIO().start();
    if (p.waitFor() != 0) throw new IllegalStateException("aapt failed: " + String.join(" ", cmd));

    // 5. Robolectric's build-system API (binary resources mode)
    Path props = target.resolve("test-classes/com/android/tools/test_config.properties");
    Files.createDirectories(props.getParent());
    Files.writeString(props, "android_merged_manifest=" + work.resolve("AndroidManifest.xml") + "\n"
        + "android_resource_apk=" + work.resolve("resources.ap_") + "\n"
        + "android_custom_package=" + pkg + "\n");
    System.out.println("[AarPrep] " + aars.size() + " AARs, " + entries.size() + " files into " + classes + ", R for "
        + (packages.size() + 1) + " packages");
  }

  /** Same tag + android:name as an existing element: merge attributes and children, else append a copy. */
  static void merge(Element parent, Element e) {
    // Library elements marked tools:node remove or removeAll are dropped rather than merged.
    String tn = e.getAttributeNS(TOOLS, "node");
    if (tn.equals("remove") || tn.equals("removeAll")) return;
    String name = e.getAttributeNS(ANDROID, "name");
    Element same = null;
    // An element without android:name never matches and is always appended; with several matches
    // the last one is used.
    if (!name.isEmpty())
      for (Element c : children(parent))
        if (c.getTagName().equals(e.getTagName()) && name.equals(c.getAttributeNS(ANDROID, "name"))) same = c;
    if (same == null) { parent.appendChild(parent.getOwnerDocument().importNode(e, true)); return; }
    // Attributes already on the existing element win, and its children are merged by the same
    // rule, one level down.
    copyMissingAttributes(e, same);
    for (Element c : children(e)) merge(same, c);
  }

  static void copyMissingAttributes(Element from, Element to) {
    NamedNodeMap attrs = from.getAttributes();
    for (int i = 0; i < attrs.getLength(); i++) {
      Attr a = (Attr) attrs.item(i);
      // Only android-namespace attributes are copied, and only when the target lacks them, so the
      // app's values (merged first) take priority.
      if (ANDROID.equals(a.getNamespaceURI()) && !to.hasAttributeNS(ANDROID, a.getLocalName()))
        to.setAttributeNS(ANDROID, "android:" + a.getLocalName(), a.getValue());
    }
  }

  static void replacePlaceholder(Element e, String from, String to) {
    NamedNodeMap attrs = e.getAttributes();
    // Only attribute values are searched, at every depth; text content is left as it is.
    for (int i = 0; i < attrs.getLength(); i++)
      if (attrs.item(i).getNodeValue().contains(from))
        attrs.item(i).setNodeValue(attrs.item(i).getNodeValue().replace(from, to));
    for (Element c : children(e)) replacePlaceholder(c, from, to);
  }

  static void stripBlankText(Node n) {
    for (Node c = n.getFirstChild(), next; c != null; c = next) {
      // The next sibling is saved before the removal, since a removed node no longer links to its
      // siblings.
      next = c.getNextSibling();
      if (c.getNodeType() == Node.TEXT_NODE && c.getNodeValue().isBlank()) n.removeChild(c);
      else stripBlankText(c);
    }
  }

  /**
   * Returns a snapshot of the direct element children only, skipping text and comments.
   */
  static List<Element> children(Element e) {
    List<Element> l = new ArrayList<>();
    for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
      if (n instanceof Element) l.add((Element) n);
    return l;
  }

  static Element child(Element e, String tag) {
    for (Element c : children(e)) if (c.getTagName().equals(tag)) return c;
    return null;
  }

  /** Rewrites Utf8 constants of a class file (JETIFY) and records R classes and support-library types. */
  static byte[] rewriteClass(byte[] b, Set<String> rPackages, Set<String> supportRefs) throws IOException {
    DataInputStream in = new DataInputStream(new ByteArrayInputStream(b));
    ByteArrayOutputStream bytes = new ByteArrayOutputStream(b.length + 256);
    DataOutputStream out = new DataOutputStream(bytes);
    // A class file starts with the 4-byte magic and two 2-byte versions, eight bytes copied as one
    // long.
    out.writeLong(in.readLong()); // magic, minor, major
    int count = in.readUnsignedShort();
    out.writeShort(count);
    boolean changed = false;
    // Constant pool indexes run from 1 to count-1.
    for (int i = 1; i < count; i++) {
      int tag = in.readUnsignedByte();
      out.writeByte(tag);
      switch (tag) {
        case 1: {
          // Class files store Utf8 constants in the modified UTF-8 that readUTF and writeUTF use,
          // with the same 2-byte length prefix.
          String s = in.readUTF(), r = s;
          if (r.contains("android/support/")) {
            // Each replacement runs over the whole string, so a descriptor such as
            // "(Landroid/support/v4/app/Fragment;)V" has its type rewritten in place.
            for (String[] m : JETIFY) r = r.replace(m[0], m[1]);
            Matcher left = SUPPORT_TYPE.matcher(r);
            while (left.find()) supportRefs.add(left.group());
          }
          Matcher rm = R_CLASS.matcher(r);
          // Each Utf8 constant is tested, rewritten or not, so R references from any library are
          // collected.
          if (rm.matches()) rPackages.add(rm.group(1).substring(0, rm.group(1).length() - 1).replace('/', '.'));
          changed |= !r.equals(s);
          out.writeUTF(r);
          break;
        }
        // Long and double constants take two pool slots, so the index is advanced an extra step.
        case 5: case 6: out.writeLong(in.readLong()); i++; break;
        // Integer, float, the member references, NameAndType, Dynamic and InvokeDynamic each carry
        // four bytes.
        case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18: out.writeInt(in.readInt()); break;
        // A method handle holds a one-byte kind and a two-byte reference.
        case 15: out.writeByte(in.readUnsignedByte()); out.writeShort(in.readUnsignedShort()); break;
        case 7: case 8: case 16: case 19: case 20: out.writeShort(in.readUnsignedShort()); break;
        default: throw new IOException("unknown constant pool tag " + tag);
      }
    }
    // Unchanged classes are returned as the original array, and the partly written copy is
    // discarded.
    if (!changed) return b;
    // Everything after the constant pool refers to it only by index, so it is copied unchanged.
    in.transferTo(out);
    return bytes.toByteArray();
  }

  static boolean hasFiles(Path dir) throws IOException {
    if (!Files.isDirectory(dir)) return false;
    // A tree that holds only empty folders counts as having no files.
    try (Stream<Path> s = Files.walk(dir)) { return s.anyMatch(Files::isRegularFile); }
  }

  static void unzip(Path zip, Path dir) throws IOException {
    try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        Path f = dir.resolve(e.getName()).normalize();
        // Entries that would resolve outside the target folder, such as "../x", stop the unzip.
        if (!f.startsWith(dir)) throw new IOException("bad entry " + e.getName());
        if (e.isDirectory()) { Files.createDirectories(f); continue; }
        Files.createDirectories(f.getParent());
        Files.copy(in, f);
      }
    }
  }

  static void deleteTree(Path dir) throws IOException {
    if (!Files.exists(dir)) return;
    try (Stream<Path> s = Files.walk(dir)) {
      // Reverse order puts each path before its parent, so files and subfolders are deleted before
      // the folders that hold them.
      for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
    }
  }
}
