// Android preparation step, run by gmavenplus-plugin (goal execute) in phase generate-sources.
// Bound by gmavenplus: project (MavenProject), session, log.
// 1. unpacks every resolved dependency of type aar into target/aar/<groupId>_<artifactId>/
//    (jetifying the ones listed in ${android.jetify} first),
// 2. copies classes.jar and libs/*.jar of each AAR, unzipped, into target/classes
//    (test-scope AARs into target/test-classes), so javac, kotlinc and surefire see them,
// 3. runs Debian's aapt v1 once over the app's res/ plus every AAR's res/ (both rewritten where aapt v1
//    differs from aapt2: see normalizeForAaptV1, the navigation copy and the id pre-declaration) to make
//    target/generated-sources/aapt/<app package>/R.java, R.txt and the resource APK target/<finalName>.ap_
//    (resources.arsc + binary manifest + res/ + assets/); then one small R.java per AAR package from the
//    AAR's R.txt with the merged ids,
// 4. writes target/test-classes/com/android/tools/test_config.properties for Robolectric.
// Settings (pom <properties> or -D): android.aapt, android.framework.res, android.framework.extra.jar,
// android.manifest, android.res, android.assets, android.jetify (groupId:artifactId list).
import java.nio.file.*
import java.util.zip.*

// settings: -Dname=value on the mvn command line wins over <properties> of the pom
def p = new Properties()
p.putAll(project.properties)
p.putAll(session.userProperties)
File base = project.basedir
File target = new File(project.build.directory)
File aarRoot = new File(target, 'aar')
File mainClasses = new File(project.build.outputDirectory)
File testClasses = new File(project.build.testOutputDirectory)
File genDir = new File(target, 'generated-sources/aapt')
String aapt = p.getProperty('android.aapt', 'aapt')
String frameworkRes = p.getProperty('android.framework.res', '/usr/share/android-framework-res/framework-res.apk')
File manifest = new File(base, p.getProperty('android.manifest', 'src/main/AndroidManifest.xml'))
File appRes = new File(base, p.getProperty('android.res', 'src/main/res'))
File appAssets = new File(base, p.getProperty('android.assets', 'src/main/assets'))
File resApk = new File(target, project.build.finalName + '.ap_')
Set<String> jetify = (p.getProperty('android.jetify', '')).split(/[,\s]+/).findAll { it }.toSet()
Set<String> testScopes = ['test'] as Set
// optional second framework table for aapt (-I), e.g. the resources of android-all 14 (API 34), for AARs that
// use framework attributes newer than API 29 (android:lStar ...). Empty = only framework-res.apk.
String extraFrameworkJar = p.getProperty('android.framework.extra.jar', '').trim()

if (!new File(frameworkRes).isFile()) {
    throw new IllegalStateException("${frameworkRes} is missing: apt-get install aapt android-framework-res")
}

void unzip(File zip, File dest, Closure<Boolean> accept = { true }) {
    new ZipFile(zip).withCloseable { zf ->
        zf.entries().each { ZipEntry e ->
            if (e.isDirectory() || !accept(e.name)) return
            File out = new File(dest, e.name)
            if (!out.canonicalPath.startsWith(dest.canonicalPath)) return
            out.parentFile.mkdirs()
            zf.getInputStream(e).withCloseable { ins -> Files.copy(ins, out.toPath(), StandardCopyOption.REPLACE_EXISTING) }
        }
    }
}

File jetified(File aar, File work) {
    def cfg = com.android.tools.build.jetifier.core.config.ConfigParser.INSTANCE.loadDefaultConfig()
    // Kotlin companions: take the static field 'Companion' (Groovy would read X.Companion as the nested class)
    def companion = { Class c -> c.getField('Companion').get(null) }
    def keep = companion(com.android.tools.build.jetifier.processor.TimestampsPolicy).getKEEP_PREVIOUS()
    // createProcessor4(config, reversedMode, rewritingSupportLib, useFallbackIfTypeIsMissing,
    //                  allowAmbiguousPackages, stripSignatures, dataBindingVersion, timestampsPolicy)
    def proc = companion(com.android.tools.build.jetifier.processor.Processor)
            .createProcessor4(cfg, false, false, true, false, false, null, keep)
    File out = new File(work, aar.name.replace('.aar', '-jetified.aar'))
    proc.transform2([new com.android.tools.build.jetifier.processor.FileMapping(aar, out)] as Set, true, false)
    return out
}

// AAR res/ is written for aapt2; aapt v1 needs these rewrites:
//  <id name="x"/>                       -> <item type="id" name="x"/>
//  <attr name="android:x" format="..."/> -> <attr name="android:x"/>   (v1 reads the format as a re-definition)
//  <macro name="m">v</macro> + @macro/m  -> v substituted (aapt2 macros, material >= 1.6), macro dropped
//  <dimen name="d">30%</dimen>           -> <item name="d" type="dimen" format="fraction">30%</item>
void normalizeForAaptV1(File res) {
    if (!res.isDirectory()) return
    def macros = [:]
    res.eachDir { File d ->
        if (!(d.name == 'values' || d.name.startsWith('values-'))) return
        d.eachFileMatch(~/.*\.xml/) { File f ->
            String t = f.getText('UTF-8')
            if (!t.contains('<macro')) return
            (t =~ /(?s)<macro\s+name="([^"]+)"\s*>(.*?)<\/macro>/).each { m, n, v -> macros[n] = v.trim() }
            f.setText(t.replaceAll(/(?s)\s*<macro\s+name="[^"]+"\s*>.*?<\/macro>/, ''), 'UTF-8')
        }
    }
    if (macros) {
        for (int i = 0; i < 5; i++) macros.each { k, v -> if (v.startsWith('@macro/')) macros[k] = macros[v.substring(7)] ?: v }
        res.eachFileRecurse(groovy.io.FileType.FILES) { File f ->
            if (!f.name.endsWith('.xml')) return
            String t = f.getText('UTF-8')
            if (!t.contains('@macro/')) return
            f.setText(t.replaceAll(/@macro\/([A-Za-z0-9_.]+)/) { all, n -> macros[n] ?: all }, 'UTF-8')
        }
    }
    res.eachDir { File d ->
        if (!(d.name == 'values' || d.name.startsWith('values-'))) return
        d.eachFileMatch(~/.*\.xml/) { File f ->
            String t = f.getText('UTF-8')
            String n = t.replaceAll(/<id\s+name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
                        .replaceAll(/<id\s+name="([^"]+)"\s*>\s*<\/id>/, '<item type="id" name="$1"/>')
                        .replaceAll(/<attr\s+format="[^"]*"\s+name="(android:[^"]+)"/, '<attr name="$1"')
                        .replaceAll(/<attr\s+name="(android:[^"]+)"\s+format="[^"]*"/, '<attr name="$1"')
                        .replaceAll(/<dimen\s+name="([^"]+)"\s*>\s*(-?[0-9.]+%p?)\s*<\/dimen>/, '<item name="$1" type="dimen" format="fraction">$2</item>')
            if (n != t) f.setText(n, 'UTF-8')
        }
    }
}

// ---- 0: the sources the build compiles: src/main/java less the files named in ${build.excluded} ----
// (first-commit files that do not compile yet; Kotlin has no excludes, so both compilers read this copy)
File srcMain = new File(base, 'src/main/java')
File srcCopy = new File(target, 'src-main')
Set<String> excluded = (p.getProperty('build.excluded', '')).split(/\s+/).findAll { it }.toSet()
def unknown = excluded.findAll { !new File(srcMain, it).isFile() }
if (unknown) throw new IllegalStateException("build.excluded names files that do not exist: ${unknown}")
srcCopy.deleteDir()
srcMain.eachFileRecurse(groovy.io.FileType.FILES) { File f ->
    String rel = srcMain.toPath().relativize(f.toPath()).toString().replace(File.separatorChar, '/' as char)
    if (excluded.contains(rel) || !(rel.endsWith('.java') || rel.endsWith('.kt'))) return
    File out = new File(srcCopy, rel)
    out.parentFile.mkdirs()
    Files.copy(f.toPath(), out.toPath())
}
log.info("android-prep: ${excluded.size()} source files left out of the build (build.excluded)")

// ---- 1 + 2: unpack AARs, put their classes on the class path ----
def aars = project.artifacts.findAll { it.type == 'aar' }
def mainAars = []
aars.each { a ->
    String key = "${a.groupId}_${a.artifactId}"
    File dir = new File(aarRoot, key)
    File stamp = new File(dir, '.stamp')
    String stampText = "${a.version} ${a.file.length()} ${a.file.lastModified()} ${jetify.contains(a.groupId + ':' + a.artifactId)}"
    boolean test = testScopes.contains(a.scope)
    if (!(stamp.isFile() && stamp.text == stampText)) {
        dir.deleteDir(); dir.mkdirs()
        File src = a.file
        if (jetify.contains(a.groupId + ':' + a.artifactId)) {
            log.info("jetifying ${a}")
            src = jetified(a.file, aarRoot)
        }
        unzip(src, dir)
        normalizeForAaptV1(new File(dir, 'res'))
        stamp.text = stampText
    }
    File dest = test ? testClasses : mainClasses
    File cj = new File(dir, 'classes.jar')
    // keep META-INF/*.kotlin_module (kotlinc finds top-level functions through them) and META-INF/services
    Closure<Boolean> keep = { String n -> !(n == 'META-INF/MANIFEST.MF' || n ==~ /META-INF\/[^\/]+\.(SF|RSA|DSA|EC)/) }
    if (cj.isFile()) unzip(cj, dest, keep)
    new File(dir, 'libs').listFiles({ f -> f.name.endsWith('.jar') } as FileFilter)?.each { unzip(it, dest, keep) }
    if (!test) mainAars << [artifact: a, dir: dir]
}
log.info("android-prep: ${aars.size()} AARs unpacked (${mainAars.size()} main, ${aars.size() - mainAars.size()} test)")

// ---- 3: aapt over app res + every AAR's res ----
// aapt v1 knows no 'navigation' resource type (aapt2 does): give aapt a copy of the app's res/ in which
// res/navigation*/ is res/xml*/ and '@navigation/' is '@xml/'; R.navigation is added back after aapt.
File appResCopy = new File(target, 'aapt-app-res')
appResCopy.deleteDir()
def navNames = [] as Set
appRes.eachFileRecurse(groovy.io.FileType.FILES) { File f ->
    String rel = appRes.toPath().relativize(f.toPath()).toString().replace(File.separatorChar, '/' as char)
    String dirName = rel.substring(0, rel.indexOf('/'))
    if (dirName == 'navigation' || dirName.startsWith('navigation-')) {
        navNames << f.name.replaceFirst(/\.xml$/, '')
        rel = 'xml' + rel.substring('navigation'.length())
    }
    File out = new File(appResCopy, rel)
    out.parentFile.mkdirs()
    if (f.name.endsWith('.xml')) out.setText(f.getText('UTF-8').replace('@navigation/', '@xml/'), 'UTF-8')
    else Files.copy(f.toPath(), out.toPath())
}
def resDirs = [appResCopy]
def libSymbols = [:]   // library package -> R.txt files of the AARs with that package
mainAars.each { m ->
    File res = new File(m.dir, 'res')
    File rtxt = new File(m.dir, 'R.txt')
    if (res.isDirectory() && res.list().length > 0) resDirs << res
    if (rtxt.isFile() && rtxt.length() > 0) {
        def pkg = (new File(m.dir, 'AndroidManifest.xml').text =~ /package\s*=\s*"([^"]+)"/)
        if (pkg.find()) libSymbols.computeIfAbsent(pkg.group(1)) { [] } << rtxt
    }
}
// aapt v1 resolves '@id/x' only if '@+id/x' came earlier (aapt2 collects ids first); material's and
// our layouts refer forward. Declare every '@+id/' name of all res dirs up front in the app's res copy.
def idNames = new TreeSet<String>()
resDirs.each { File rd ->
    rd.eachFileRecurse(groovy.io.FileType.FILES) { File f ->
        if (!f.name.endsWith('.xml') || f.parentFile.name.startsWith('values')) return
        (f.getText('UTF-8') =~ /@\+id\/([A-Za-z0-9_.]+)/).each { m, n -> idNames << n }
    }
}
def declared = new HashSet<String>()
new File(appResCopy, 'values').listFiles()?.each { f -> (f.text =~ /<item\s+type="id"\s+name="([^"]+)"|<item\s+name="([^"]+)"\s+type="id"/).each { m, a, b -> declared << (a ?: b) } }
new File(appResCopy, 'values').mkdirs()
new File(appResCopy, 'values/aapt_v1_ids.xml').setText('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' +
        (idNames - declared).collect { "    <item type=\"id\" name=\"${it}\"/>" }.join('\n') + '\n</resources>\n', 'UTF-8')

String appPackage = (manifest.text =~ /package\s*=\s*"([^"]+)"/).with { it.find() ? it.group(1) : null }
libSymbols.remove(appPackage)
genDir.deleteDir(); genDir.mkdirs()
def cmd = [aapt, 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', manifest.path, '-I', frameworkRes, '-J', genDir.path, '-F', resApk.path,
           '--output-text-symbols', target.path]
if (extraFrameworkJar) {
    // aapt v1 cannot read an android-all jar as such (its classes, its size), but it reads an APK made of its
    // resources.arsc + AndroidManifest.xml + res/ (true for android-all 14; android-all 15's table is in a
    // newer format that aapt v1 misreads).
    File jar = new File(extraFrameworkJar)
    File fw = new File(target, 'framework-extra.apk')
    File fwStamp = new File(target, 'framework-extra.stamp')
    String st = "${jar.path} ${jar.length()} ${jar.lastModified()}"
    if (!(fw.isFile() && fwStamp.isFile() && fwStamp.text == st)) {
        new ZipFile(jar).withCloseable { zf ->
            new ZipOutputStream(new FileOutputStream(fw)).withCloseable { zo ->
                zf.entries().each { ZipEntry e ->
                    if (e.isDirectory() || !(e.name == 'resources.arsc' || e.name == 'AndroidManifest.xml' || e.name.startsWith('res/'))) return
                    byte[] data = zf.getInputStream(e).bytes
                    ZipEntry ne = new ZipEntry(e.name)
                    ne.method = ZipEntry.STORED; ne.size = data.length; ne.compressedSize = data.length
                    def crc = new CRC32(); crc.update(data); ne.crc = crc.value
                    zo.putNextEntry(ne); zo.write(data); zo.closeEntry()
                }
            }
        }
        fwStamp.text = st
    }
    cmd += ['-I', fw.path]
}
resDirs.each { cmd += ['-S', it.path] }
if (appAssets.isDirectory()) cmd += ['-A', appAssets.path]
new File(target, 'aapt-command.txt').text = cmd.join(' \\\n  ') + '\n'
log.info("android-prep: aapt over ${resDirs.size()} res dirs")
def proc = new ProcessBuilder(cmd).redirectErrorStream(true).start()
def out = proc.inputStream.text
int rc = proc.waitFor()
if (rc != 0) {
    log.error(out)
    throw new IllegalStateException("aapt failed (exit ${rc}); command in ${target}/aapt-command.txt")
}
out.readLines().findAll { it.trim() && !it.contains('warning: string') }.take(20).each { log.debug(it) }
if (navNames) {
    // R.navigation.<name> = the id aapt gave R.xml.<name>, in every generated R.java
    genDir.eachFileRecurse(groovy.io.FileType.FILES) { File r ->
        if (r.name != 'R.java') return
        String text = r.getText('UTF-8')
        def xmlBlock = (text =~ /(?s)public static final class xml \{(.*?)\n    \}/)
        if (!xmlBlock.find()) return
        def ids = [:]
        (xmlBlock.group(1) =~ /public static final int (\w+)=(0x[0-9a-fA-F]+);/).each { m, n, v -> ids[n] = v }
        def lines = navNames.findAll { ids[it] }.collect { "        public static final int ${it}=${ids[it]};" }
        int end = text.lastIndexOf('}')
        r.setText(text.substring(0, end) + "    public static final class navigation {\n" + lines.join('\n') + "\n    }\n" + text.substring(end), 'UTF-8')
    }
}
// Library R classes (what AGP does): for each AAR package, the symbols its R.txt lists, with the
// ids aapt just gave them (target/R.txt). One full R per library package would be ~2.5 MB of source each.
def appSym = [:]
new File(target, 'R.txt').eachLine { String l ->
    def m = (l =~ /^(int(?:\[\])?) (\w+) (\w+) (.*)$/)
    if (m.matches()) appSym["${m.group(2)} ${m.group(3)}"] = [m.group(1), m.group(4)]
}
int missing = 0
def missingReport = new StringBuilder()
libSymbols.each { String pkg, List<File> files ->
    def byType = new TreeMap<String, TreeMap<String, String>>()
    files.each { File rt -> rt.eachLine { String l ->
        def m = (l =~ /^(int(?:\[\])?) (\w+) (\w+) /)
        if (!m.find()) return
        def v = appSym["${m.group(2)} ${m.group(3)}"]
        if (v == null) { missing++; missingReport << "${pkg} ${m.group(2)} ${m.group(3)}\n"; return }
        String decl = v[0] == 'int[]' ? "public static final int[] ${m.group(3)}=${v[1]};" : "public static final int ${m.group(3)}=${v[1]};"
        byType.computeIfAbsent(m.group(2)) { new TreeMap<String, String>() }[m.group(3)] = decl
    } }
    def sb = new StringBuilder("/* generated by build/android-prep.groovy from R.txt */\npackage ${pkg};\n\npublic final class R {\n    private R() {}\n")
    byType.each { t, decls ->
        sb << "    public static final class ${t} {\n        private ${t}() {}\n"
        decls.values().each { sb << "        " << it << "\n" }
        sb << "    }\n"
    }
    sb << "}\n"
    File rOut = new File(genDir, pkg.replace('.', '/') + '/R.java')
    rOut.parentFile.mkdirs()
    rOut.setText(sb.toString(), 'UTF-8')
}
new File(target, 'r-missing.txt').text = missingReport.toString()
log.info("android-prep: R for ${appPackage} + ${libSymbols.size()} library packages (${missing} library symbols not in the merged table)")
project.addCompileSourceRoot(genDir.path)

// ---- 4: Robolectric's build-system config ----
File cfg = new File(testClasses, 'com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
def props = new Properties()
props.setProperty('android_merged_manifest', manifest.absolutePath)
props.setProperty('android_resource_apk', resApk.absolutePath)
props.setProperty('android_custom_package', appPackage)
cfg.withWriter { props.store(it, 'written by build/android-prep.groovy') }
log.info("android-prep: wrote ${cfg}")
