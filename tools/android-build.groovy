/*
 * android-build.groovy -- run by gmavenplus-plugin (goal execute, phase generate-sources).
 * Android library (AAR) support for a plain Maven build, without Gradle or the Android SDK.
 *
 * 1. Dependencies. Resolves the POM's direct <dependencies> again with Gradle's rules: the highest
 *    requested version of a module wins, dependency constraints published as a POM's
 *    <dependencyManagement> raise versions of modules in the graph, versions in this project's
 *    <dependencyManagement> are forced, and the test class path keeps the main versions. An AAR
 *    named without <type>aar</type> (material, constraintlayout POMs) is recognised by the POM's
 *    <packaging>aar</packaging>; pom-only modules are skipped. The wildcard exclusion (*:*) that
 *    every direct AAR dependency carries in pom.xml is ignored here: it only keeps Maven's own
 *    resolver (nearest wins, jar-only) off the AARs' transitive dependencies.
 *    The result is listed in target/android-dependencies.txt.
 * 2. Class path. Unpacks each AAR to target/aars/ and replaces the project's resolved artifact
 *    set: classes.jar and libs/*.jar of every AAR are then on the compile and test class paths of
 *    all later plugins (kotlin, javac, surefire, exec).
 * 3. Resources. Sanitises the AARs' res/ folders for aapt v1 (Debian's aapt, Android 10, API 29)
 *    into target/aar-res/, merges the library manifests into target/AndroidManifest.xml, and runs
 *    `aapt package` (app res first, then the libraries, a library before its dependencies;
 *    --auto-add-overlay). Output: target/generated-sources/aapt/<app package>/R.java (added as a
 *    compile source root), target/resources.ap_ and, per library package, a small R whose inner
 *    classes extend the app's (see 3c; -Dandroid.aapt.extraPackages=true makes aapt write full
 *    copies with --extra-packages instead, much slower to compile).
 * 4. Robolectric. Writes target/test-classes/com/android/tools/test_config.properties
 *    (android_resource_apk, android_merged_manifest, android_merged_assets,
 *    android_custom_package) for Robolectric's binary resource mode.
 *
 * Properties (pom <properties> or -D): android.aapt (aapt), android.framework.res
 * (/usr/share/android-framework-res/framework-res.apk), android.manifest
 * (src/main/AndroidManifest.xml), android.res (src/main/res), android.assets (src/main/assets),
 * android.package (from the manifest), android.aapt.maxApi (29: res folders qualified -vNN above
 * it are dropped), android.manifest.merge (true), android.aapt.extraPackages (false),
 * android.aapt.crunch (false), android.aapt.extraArgs.
 */
import org.eclipse.aether.RepositorySystem
import org.eclipse.aether.DefaultRepositorySystemSession
import org.eclipse.aether.artifact.DefaultArtifact as AArtifact
import org.eclipse.aether.graph.Dependency as ADep
import org.eclipse.aether.graph.Exclusion as AExcl
import org.eclipse.aether.graph.DependencyNode
import org.eclipse.aether.collection.CollectRequest
import org.eclipse.aether.resolution.ArtifactRequest
import org.eclipse.aether.resolution.ArtifactDescriptorRequest
import org.apache.maven.artifact.versioning.ComparableVersion
import org.apache.maven.artifact.handler.manager.ArtifactHandlerManager
import java.util.zip.ZipFile

long t0 = System.currentTimeMillis()
def P = { String k, String dflt -> System.getProperty(k) ?: project.properties.getProperty(k) ?: dflt }
File base = project.basedir
File target = new File(project.build.directory)
def info = { String s -> log.info("[android] " + s) }

// ---------------------------------------------------------------- 1. resolution (Gradle rules)
def repoSystem = session.container.lookup(RepositorySystem)
def rs = session.repositorySession
def repos = project.remoteProjectRepositories
def ahm = session.container.lookup(ArtifactHandlerManager)

def gaOf = { a -> a.groupId + ':' + a.artifactId }
def newer = { String x, String y -> y == null || new ComparableVersion(x) > new ComparableVersion(y) }
// "[1.6.1]" / "[2.6.2,2.6.2]" / "[1.0,)" -> a plain version
def plain = { String v ->
    if (v == null) return null
    if (!(v.startsWith('[') || v.startsWith('('))) return v
    def parts = v.replaceAll(/[\[\]()]/, '').split(',', -1)*.trim().findAll { it }
    parts ? parts[-1] : null
}

def forced = [:]   // ga -> version, from <dependencyManagement>
(project.dependencyManagement?.dependencies ?: []).each { forced[it.groupId + ':' + it.artifactId] = it.version }

def direct = project.dependencies.findAll { it.scope != 'system' }
def rootDeps = { List ds, Map M, Map F ->
    ds.collect { d ->
        def h = ahm.getArtifactHandler(d.type)
        def ga = d.groupId + ':' + d.artifactId
        def v = F[ga] ?: (M[ga] && newer(M[ga], d.version) ? M[ga] : d.version)
        def excl = d.exclusions.findAll { !(it.groupId == '*' && it.artifactId == '*') }
                .collect { new AExcl(it.groupId, it.artifactId, '*', '*') }
        new ADep(new AArtifact(d.groupId, d.artifactId, d.classifier ?: (h.classifier ?: ''), h.extension ?: d.type, v),
                d.scope ?: 'compile', d.optional, excl)
    }
}
def managed = { Map M ->
    M.collectMany { k, v -> def (g, a) = k.split(':'); ['jar', 'aar'].collect { e -> new ADep(new AArtifact(g, a, '', e, v), '') } }
}
def collect = { List ds, Map M, Map F, boolean raw ->
    def s = new DefaultRepositorySystemSession(rs)
    s.setConfigProperty('aether.dependencyManager.verbose', true)
    if (raw) s.setDependencyGraphTransformer(null)
    repoSystem.collectDependencies(s, new CollectRequest(rootDeps(ds, M, F), managed(M), repos)).root
}
def walk = { DependencyNode root, Closure c ->
    def seen = Collections.newSetFromMap(new IdentityHashMap())
    def stack = [root]
    while (stack) { def n = stack.pop(); if (!seen.add(n)) continue; if (n.artifact) c(n); n.children.each { stack.push(it) } }
}
// Gradle publishes dependency constraints (e.g. all of androidx.lifecycle at one version) as the
// POM's <dependencyManagement>: they raise the version of a module that is in the graph anyway.
def constraintCache = [:]
def constraintsOf = { a ->
    def key = a.toString()
    if (!constraintCache.containsKey(key)) {
        def res = repoSystem.readArtifactDescriptor(rs, new ArtifactDescriptorRequest(new AArtifact(a.groupId, a.artifactId, '', 'pom', a.version), repos, null))
        constraintCache[key] = res.managedDependencies.collect { [gaOf(it.artifact), plain(it.artifact.version)] }
    }
    constraintCache[key]
}
// fixed point: collect the graph with every module managed to its highest requested version,
// then recompute the highest requests (edges, POM constraints) from that graph
def gradleVersions = { List ds, Map F ->
    Map M = new LinkedHashMap(F)
    for (int i = 0; i < 12; i++) {
        def g = collect(ds, M, F, true)
        Map N = new LinkedHashMap(F)
        def present = new HashSet()
        def raise = { String k, String v -> if (v && !F[k] && newer(v, N[k])) N[k] = v }
        ds.each { d -> raise(d.groupId + ':' + d.artifactId, d.version) }
        def inGraph = []
        walk(g) { DependencyNode n ->
            present << gaOf(n.artifact); inGraph << n.artifact
            raise(gaOf(n.artifact), plain(n.data['premanaged.version'] as String) ?: n.artifact.version)
        }
        inGraph.each { a -> constraintsOf(a).each { c -> if (present.contains(c[0])) raise(c[0], c[1]) } }
        if (N == M) return M
        M = N
    }
    throw new RuntimeException('dependency versions did not settle after 12 rounds')
}
// main class path first; the test class path may add modules but keeps the main versions
// (like Android Gradle's consistent resolution of test and main runtime class paths)
def mainDirect = direct.findAll { it.scope != 'test' }
Map Mmain = gradleVersions(mainDirect, forced)
def mainGas = new HashSet(); walk(collect(mainDirect, Mmain, forced, false)) { mainGas << gaOf(it.artifact) }
Map Ftest = new LinkedHashMap(forced); Mmain.each { k, v -> if (mainGas.contains(k)) Ftest[k] = v }
Map M = gradleVersions(direct, Ftest)

// final graph: every module at its chosen version; scopes derived as Maven does
def fin = collect(direct, M, Ftest, false)
// GA-level DAG from a raw graph at the chosen versions, for a topological (priority) order
def rawFin = collect(direct, M, Ftest, true)
def edges = [:].withDefault { new LinkedHashSet() }
walk(rawFin) { DependencyNode n -> n.children.each { c -> edges[gaOf(n.artifact)] << gaOf(c.artifact) } }
def order = []; def visited = new HashSet()
def dfs; dfs = { String k -> if (!visited.add(k)) return; edges[k].each { dfs(it) }; order << k }
rawFin.children.each { dfs(gaOf(it.artifact)) }
order = order.reverse()           // a module comes before all of its dependencies

// one node per module; a module reached as jar-typed and as aar-typed keeps the widest scope
def rank = [compile: 0, provided: 1, runtime: 2, test: 3]
def nodes = [:]
walk(fin) { DependencyNode n ->
    def k = gaOf(n.artifact)
    if (!nodes[k] || (rank[n.dependency.scope] ?: 0) < (rank[nodes[k].dependency.scope] ?: 0)) nodes[k] = n
}

def lrm = rs.localRepositoryManager
def packagingOf = { a ->
    def pom = new File(lrm.repository.basedir, lrm.getPathForLocalArtifact(new AArtifact(a.groupId, a.artifactId, '', 'pom', a.version)))
    if (!pom.isFile()) return null
    def m = (pom.getText('UTF-8').replaceAll(/(?s)<parent>.*?<\/parent>/, '') =~ /<packaging>\s*([^<\s]+)\s*<\/packaging>/)
    m.find() ? m.group(1) : 'jar'
}
def pomOnly = []
def requests = nodes.values().findAll { n ->
    def a = n.artifact
    if (a.extension == 'jar' && !a.classifier && packagingOf(a) == 'pom') { pomOnly << gaOf(a) + ':' + a.version; return false }
    true
}.collect { n ->
    def a = n.artifact
    def ext = a.extension
    if (ext == 'jar' && !a.classifier && packagingOf(a) == 'aar') ext = 'aar'
    new ArtifactRequest(new AArtifact(a.groupId, a.artifactId, a.classifier, ext, a.version), repos, null)
}
def results
try {
    results = repoSystem.resolveArtifacts(rs, requests)
} catch (org.eclipse.aether.resolution.ArtifactResolutionException e) {
    throw new RuntimeException(e.message + '\n[android] Gradle rules chose a version that the repository does not serve; ' +
            'force a served one in <dependencyManagement> (see target/android-dependencies.txt)', e)
}

// ---------------------------------------------------------------- 2. unpack, class path
File aarDir = new File(target, 'aars')
def jarHandler = ahm.getArtifactHandler('jar')
def newSet = new LinkedHashSet()
project.artifacts.findAll { it.scope == 'system' }.each { newSet << it }
def aars = [:]  // ga -> [dir, scope]
def mk = { g, a, v, scope, type, cls, File f ->
    def ma = new org.apache.maven.artifact.DefaultArtifact(g, a, v, scope, type, cls ?: null, jarHandler)
    ma.file = f; ma.resolved = true; ma
}
def unzip = { File zip, File dir ->
    new ZipFile(zip).withCloseable { z ->
        z.entries().each { e ->
            def out = new File(dir, e.name)
            if (!out.canonicalPath.startsWith(dir.canonicalPath)) return
            if (e.directory) { out.mkdirs() } else { out.parentFile.mkdirs(); out.withOutputStream { os -> os << z.getInputStream(e) } }
        }
    }
}
def chosen = []
results.each { r ->
    def a = r.artifact
    def k = gaOf(a)
    def n = nodes[k]
    def scope = n.dependency.scope ?: 'compile'
    chosen << "${k}:${a.extension}:${a.version} (${scope})"
    if (a.extension == 'aar') {
        def dir = new File(aarDir, "${a.groupId}_${a.artifactId}_${a.version}")
        def stamp = new File(dir, '.unpacked')
        if (!stamp.isFile() || stamp.lastModified() < a.file.lastModified()) { dir.deleteDir(); unzip(a.file, dir); stamp.text = a.file.path }
        def cj = new File(dir, 'classes.jar')
        if (cj.isFile()) newSet << mk(a.groupId, a.artifactId, a.version, scope, 'aar', a.classifier, cj)
        new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.sort()?.each { lj ->
            newSet << mk(a.groupId, a.artifactId, a.version, scope, 'jar', 'aarlib-' + lj.name.replace('.jar', ''), lj)
        }
        aars[k] = [dir: dir, scope: scope]
    } else {
        newSet << mk(a.groupId, a.artifactId, a.version, scope, a.extension == 'jar' ? (a.classifier == 'tests' ? 'test-jar' : 'jar') : a.extension, a.classifier, a.file)
    }
}
project.setResolvedArtifacts(newSet)
new File(project.build.directory).mkdirs()
new File(project.build.directory, 'classpath.txt').text = newSet.findAll { it.scope != 'test' }.collect { it.file.path }.join(File.pathSeparator) + '\n'   // for javac runs outside Maven
target.mkdirs()
new File(target, 'android-dependencies.txt').text = (chosen.sort() + pomOnly.sort().collect { it + ' (pom only, nothing to add)' }).join('\n') + '\n'
info("resolved ${results.size()} modules (${aars.size()} AARs) with Gradle rules in ${System.currentTimeMillis() - t0} ms; list: target/android-dependencies.txt")

// ---------------------------------------------------------------- 3. resources
long t1 = System.currentTimeMillis()
File manifest = new File(P('android.manifest', new File(base, 'src/main/AndroidManifest.xml').path))
File appRes = new File(P('android.res', new File(base, 'src/main/res').path))
File assets = new File(P('android.assets', new File(base, 'src/main/assets').path))
String aapt = P('android.aapt', 'aapt')
String frameworkRes = P('android.framework.res', '/usr/share/android-framework-res/framework-res.apk')
int maxApi = (P('android.aapt.maxApi', '29')) as int
String appPackage = P('android.package', null) ?: ((manifest.getText('UTF-8') =~ /package\s*=\s*"([^"]+)"/)[0][1])

// main (non-test) AARs with resources, in priority order (a library before its dependencies)
def mainAars = order.findAll { aars[it] && aars[it].scope != 'test' }.collect { aars[it].dir }
def resAars = mainAars.findAll { new File(it, 'res').isDirectory() && new File(it, 'res').list()?.length }
def extraPackages = new LinkedHashSet()
mainAars.each { d ->
    def mf = new File(d, 'AndroidManifest.xml')
    if (mf.isFile()) { def m = (mf.getText('UTF-8') =~ /package\s*=\s*"([^"]+)"/); if (m.find() && m.group(1) != appPackage) extraPackages << m.group(1) }
}

// public attributes of the framework aapt compiles against (API 29): `aapt dump resources` takes ~0.2 s
def fwAttrs = new HashSet()
def dump = new ProcessBuilder(aapt, 'dump', 'resources', frameworkRes).redirectErrorStream(true).start()
dump.inputStream.eachLine('UTF-8') { l -> def m = (l =~ /spec resource 0x[0-9a-f]+ android:attr\/([A-Za-z0-9_]+): flags=0x40000000/); if (m.find()) fwAttrs << m.group(1) }
dump.waitFor()
if (fwAttrs.size() < 1000) throw new RuntimeException("could not read the attributes of ${frameworkRes} with ${aapt} dump resources")
def newerAttrs = new TreeSet()

// 3a. sanitise for aapt v1
File sanDir = new File(target, 'aar-res'); sanDir.deleteDir(); sanDir.mkdirs()
def macros = [:]
resAars.each { d -> new File(d, 'res').eachFileRecurse { f ->
    if (f.isFile() && f.name.endsWith('.xml') && f.parentFile.name.startsWith('values')) {
        def t = f.getText('UTF-8')
        if (t.contains('<macro')) (t =~ /(?s)<macro\s+name="([^"]+)"\s*>(.*?)<\/macro>/).each { m -> macros[m[1]] = m[2].trim() }
    }
} }
def apiOf = { String dirName -> def m = (dirName =~ /-v(\d+)(?:-|$)/); m.find() ? (m.group(1) as int) : 0 }
int droppedDirs = 0
def sanRoots = []
resAars.eachWithIndex { File d, int i ->
    File res = new File(d, 'res')
    File od = new File(sanDir, String.format('%03d-%s', i, d.name)); sanRoots << od
    res.listFiles().each { File typeDir ->
        if (!typeDir.isDirectory()) return
        if (apiOf(typeDir.name) > maxApi) { droppedDirs++; return }      // e.g. values-v31, color-v31
        typeDir.eachFile { File f ->
            File of = new File(od, typeDir.name + '/' + f.name); of.parentFile.mkdirs()
            if (!f.name.endsWith('.xml')) { of.bytes = f.bytes; return }
            def t = f.getText('UTF-8')
            if (typeDir.name.startsWith('values')) {
                t = t.replaceAll(/(?s)<macro\s+name="[^"]+"\s*>.*?<\/macro>/, '')                    // aapt2-only <macro>
                t = t.replaceAll(/<id\s+name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')        // <id name=".."/>
                t = t.replaceAll(/<id\s+name="([^"]+)"\s*>\s*<\/id>/, '<item type="id" name="$1"/>')
                // format="" on an android: attribute inside <declare-styleable> (constraintlayout)
                t = t.replaceAll(/<attr\s+format="[^"]*"\s+name="(android:[^"]+)"/, '<attr name="$1"')
                t = t.replaceAll(/<attr\s+name="(android:[^"]+)"\s+format="[^"]*"/, '<attr name="$1"')
                // <dimen>30%</dimen>: aapt2 takes a fraction in <dimen>, aapt v1 wants <item format="fraction">
                t = t.replaceAll(/<dimen\s+name="([^"]+)"\s*>\s*(-?[0-9.]+%p?)\s*<\/dimen>/, '<item name="$1" type="dimen" format="fraction">$2</item>')
            }
            // framework attributes newer than the API aapt compiles against (android:lStar, API 31):
            //  - in <declare-styleable>: keep the R.styleable.<Styleable>_android_<name> field the library
            //    code reads, as a local attribute android_<name> (never set, so hasValue() is false);
            //  - as an XML attribute or a style <item>: drop it (a device of that API would ignore it).
            if (t.contains('android:')) {
                t = t.replaceAll(/<attr\s+name="android:([A-Za-z0-9_]+)"\s*\/>/) { all, nm ->
                    if (fwAttrs.contains(nm)) return all
                    newerAttrs << nm; "<attr name=\"android_${nm}\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>" }
                t = t.replaceAll(/(?s)<item\s+name="android:([A-Za-z0-9_]+)"[^>]*?(?:\/>|>.*?<\/item>)/) { all, nm ->
                    if (fwAttrs.contains(nm)) return all
                    newerAttrs << nm; '' }
                if (!typeDir.name.startsWith('values')) t = t.replaceAll(/\s+android:([A-Za-z0-9_]+)\s*=\s*"[^"]*"/) { all, nm ->
                    if (fwAttrs.contains(nm)) return all
                    newerAttrs << nm; '' }
            }
            if (t.contains('@macro/')) for (int r = 0; r < 4 && t.contains('@macro/'); r++)
                t = t.replaceAll(/@macro\/([A-Za-z0-9_.]+)/) { all, nm -> macros.containsKey(nm) ? macros[nm] : all }
            of.setText(t, 'UTF-8')
        }
    }
}
// aapt v1 resolves @id/x only if the id was created earlier (aapt2 collects all @+id first):
// declare every id named anywhere in the libraries' res in one extra (lowest-priority) folder
def idNames = new TreeSet()
// (the app's own @+id names too: a <public type="id"> in public.xml needs the id defined in values)
(sanRoots + (appRes.isDirectory() ? [appRes] : [])).each { r -> r.eachFileRecurse { f -> if (f.isFile() && f.name.endsWith('.xml') && f.name != 'public.xml') {
    (f.getText('UTF-8') =~ /@\+?id\/([A-Za-z0-9_.]+)/).each { m -> idNames << m[1] } } } }
File idsRoot = new File(sanDir, 'zzz-ids'); new File(idsRoot, 'values').mkdirs(); sanRoots << idsRoot
new File(idsRoot, 'values/ids.xml').setText('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' +
        idNames.collect { "    <item type=\"id\" name=\"${it}\"/>" }.join('\n') + '\n</resources>\n', 'UTF-8')
info("sanitised ${resAars.size()} res folders (${macros.size()} macros inlined, ${droppedDirs} folders above v${maxApi} dropped, attributes newer than the framework: ${newerAttrs}) in ${System.currentTimeMillis() - t1} ms")

// 3b. manifest merge (a small subset of the Android Gradle merger): the libraries' <uses-permission>,
// <permission> and <application> children (providers such as androidx.startup's
// InitializationProvider with the union of their <meta-data>, services, receivers), application
// attributes the app does not set, ${applicationId}; tools:node="remove" in the app's manifest
// drops a library element with that name. -Dandroid.manifest.merge=false uses the app's manifest alone.
File mergedManifest = manifest
if (P('android.manifest.merge', 'true') == 'true') {
    final String A = 'http://schemas.android.com/apk/res/android', T = 'http://schemas.android.com/tools'
    def dbf = javax.xml.parsers.DocumentBuilderFactory.newInstance(); dbf.namespaceAware = true
    def doc = dbf.newDocumentBuilder().parse(manifest)
    def elems = { org.w3c.dom.Node n -> (0..<n.childNodes.length).collect { n.childNodes.item(it) }.findAll { it instanceof org.w3c.dom.Element } }
    def components = ['activity', 'activity-alias', 'service', 'receiver', 'provider', 'application']
    def fqn = { org.w3c.dom.Element e, String pkg ->
        String n = e.getAttributeNS(A, 'name')
        if (n && components.contains(e.localName) && (n.startsWith('.') || !n.contains('.'))) n = pkg + (n.startsWith('.') ? '' : '.') + n
        n
    }
    def key = { org.w3c.dom.Element e, String pkg -> e.localName == 'application' ? 'application|' : e.localName + '|' + (fqn(e, pkg) ?: '') }
    def removed = new HashSet()
    def collectRemoved; collectRemoved = { org.w3c.dom.Element e -> elems(e).each { c ->
        if (c.getAttributeNS(T, 'node') == 'remove') removed << key(c, appPackage); collectRemoved(c) } }
    collectRemoved(doc.documentElement)
    def sameText = { a, b -> a.isEqualNode(b) }
    def merge; merge = { org.w3c.dom.Element into, org.w3c.dom.Element from, String pkg ->
        elems(from).each { org.w3c.dom.Element c ->
            if (c.localName == 'uses-sdk') return
            String k = key(c, pkg)
            if (removed.contains(k)) return
            def have = elems(into).find { key(it, appPackage) == k && (k != c.localName + '|' || c.localName == 'application' || sameText(it, c)) }
            if (have == null) {
                def imp = doc.importNode(c, true)
                if (c.hasAttributeNS(A, 'name') && components.contains(c.localName)) imp.setAttributeNS(A, 'android:name', fqn(c, pkg))
                into.appendChild(imp)
            } else {
                if (c.localName == 'application') {
                    def attrs = c.attributes
                    (0..<attrs.length).each { i -> def at = attrs.item(i)
                        if (at.namespaceURI == A && !have.hasAttributeNS(A, at.localName)) have.setAttributeNS(A, 'android:' + at.localName, at.value) }
                }
                merge(have, c, pkg)
            }
        }
    }
    mainAars.each { d ->
        def mf = new File(d, 'AndroidManifest.xml'); if (!mf.isFile()) return
        def lib = dbf.newDocumentBuilder().parse(mf).documentElement
        merge(doc.documentElement, lib, lib.getAttribute('package'))
    }
    // ${applicationId}, tools:* and tools:node="remove" elements
    def clean; clean = { org.w3c.dom.Element e ->
        def attrs = e.attributes
        for (int i = attrs.length - 1; i >= 0; i--) { def at = attrs.item(i)
            if (at.namespaceURI == T || at.name == 'xmlns:tools') e.removeAttributeNode(at)
            else if (at.value.contains('${applicationId}')) at.value = at.value.replace('${applicationId}', appPackage) }
        elems(e).each { c -> if (c.getAttributeNS(T, 'node') == 'remove') e.removeChild(c) else clean(c) }
    }
    clean(doc.documentElement)
    def strip; strip = { org.w3c.dom.Node n -> (0..<n.childNodes.length).collect { n.childNodes.item(it) }.each { c ->
        if (c.nodeType == org.w3c.dom.Node.TEXT_NODE && !c.textContent.trim()) n.removeChild(c) else strip(c) } }
    strip(doc.documentElement)
    mergedManifest = new File(target, 'AndroidManifest.xml')
    def tf = javax.xml.transform.TransformerFactory.newInstance().newTransformer()
    tf.setOutputProperty(javax.xml.transform.OutputKeys.INDENT, 'yes')
    tf.setOutputProperty('{http://xml.apache.org/xslt}indent-amount', '4')
    tf.transform(new javax.xml.transform.dom.DOMSource(doc), new javax.xml.transform.stream.StreamResult(mergedManifest))
}

// 3c. aapt
long t2 = System.currentTimeMillis()
File genDir = new File(target, 'generated-sources/aapt'); genDir.deleteDir(); genDir.mkdirs()
File apk = new File(target, 'resources.ap_')
def cmd = [aapt, 'package', '-f', '-m', '--auto-add-overlay', '-J', genDir.path, '-M', mergedManifest.path,
           '-I', frameworkRes, '-F', apk.path]
if (appRes.isDirectory()) cmd += ['-S', appRes.path]
sanRoots.each { cmd += ['-S', it.path] }
if (assets.isDirectory()) cmd += ['-A', assets.path]
if (P('android.aapt.extraPackages', 'false') == 'true' && extraPackages) cmd += ['--extra-packages', extraPackages.join(':')]
if (P('android.aapt.crunch', 'false') != 'true') cmd << '--no-crunch'
(P('android.aapt.extraArgs', '') ?: '').split(/\s+/).findAll { it }.each { cmd << it }
new File(target, 'aapt-command.txt').text = cmd.collect { it.contains(' ') ? "'" + it + "'" : it }.join(' ') + '\n'
def proc = new ProcessBuilder(cmd).redirectErrorStream(true).start()
def out = proc.inputStream.getText('UTF-8')
int rc = proc.waitFor()
new File(target, 'aapt.log').text = out
if (rc != 0) {
    log.error(out.readLines().findAll { it.trim() }.take(60).join('\n'))
    throw new RuntimeException("aapt failed (exit ${rc}); full output in target/aapt.log, command in target/aapt-command.txt")
}
// Library R classes. `--extra-packages` makes aapt write a full copy of the app's R for every
// library package (50 x 2.5 MB of source here, ~25 s of kotlinc+javac). Instead the app's R
// gets non-final inner classes and each library package gets an R whose inner classes extend
// them: the JVM resolves androidx.appcompat.R$attr.x (getstatic) to the inherited field.
File appR = new File(genDir, appPackage.replace('.', '/') + '/R.java')
if (!cmd.contains('--extra-packages')) {
    def rText = appR.getText('UTF-8').replaceAll(/public static final class (\w+) \{/, 'public static class $1 {')
    appR.setText(rText, 'UTF-8')
    def types = (rText =~ /public static class (\w+) \{/).collect { it[1] }
    extraPackages.each { pkg ->
        File f = new File(genDir, pkg.replace('.', '/') + '/R.java'); f.parentFile.mkdirs()
        f.setText("/* generated by tools/android-build.groovy: the values are those of ${appPackage}.R */\n" +
                "package ${pkg};\n\npublic final class R {\n    private R() {}\n" +
                types.collect { "    public static final class ${it} extends ${appPackage}.R.${it} { private ${it}() {} }\n" }.join('') +
                "}\n", 'UTF-8')
    }
}
project.addCompileSourceRoot(genDir.path)
// extra source roots (app.extraSourceRoots, comma-separated, relative to the project): stubs/, and pending/ with -Pall
(P('app.extraSourceRoots', '') ?: '').split(',').findAll { it.trim() }.each { project.addCompileSourceRoot(new File(base, it.trim()).path) }
info("aapt: R for ${appPackage} + ${extraPackages.size()} library packages, ${apk.name} ${apk.length() >> 10} KiB in ${System.currentTimeMillis() - t2} ms")

// ---------------------------------------------------------------- 4. Robolectric (binary resources)
File emptyAssets = new File(target, 'empty-assets'); emptyAssets.mkdirs()
File cfgDir = new File(project.build.testOutputDirectory, 'com/android/tools'); cfgDir.mkdirs()
def cfg = new Properties()
cfg['android_merged_manifest'] = mergedManifest.absolutePath
cfg['android_merged_assets'] = (assets.isDirectory() ? assets : emptyAssets).absolutePath
cfg['android_resource_apk'] = apk.absolutePath
cfg['android_custom_package'] = appPackage
new File(cfgDir, 'test_config.properties').withWriter('UTF-8') { cfg.store(it, 'written by tools/android-build.groovy') }
info("done in ${System.currentTimeMillis() - t0} ms")
