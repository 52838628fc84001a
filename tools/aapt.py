#!/usr/bin/env python3
"""Build step run by Maven (antrun, generate-sources).

1. Unpacks every AAR that maven-dependency-plugin copied to target/aar/main (and target/aar/test):
   its classes.jar and libs/*.jar go into target/classes (target/test-classes for test AARs).
2. Prepares a copy of each main AAR's res for Debian's aapt (API 29): see prepare_res().
3. Runs aapt over src/main/res and the AARs' res: R.java for the app's R packages and every AAR
   package, and the resource apk that Robolectric loads. That aapt knows no `navigation` resource
   folder: the navigation graphs go in as xml resources, and each R class gets an R.navigation
   class that names them with the same ids (NavInflater reads any xml resource).
4. Writes com/android/tools/test_config.properties, through which Robolectric finds them.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

# R packages that the app's own code imports besides the manifest's package.
APP_R_PACKAGES = ["nu.veldezo.event_core", "com.garnoro.close", "com.garvizo.close.channel.sdk", "com.canhub.cropper", "nu.veldezo.sportid"]
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"

base, target = sys.argv[1], sys.argv[2]
aar_dir = os.path.join(target, "aar")


def unpack(kind, classes_dir):
    """Unpacks the AARs of one kind; returns (name, folder) of each."""
    out = []
    folder = os.path.join(aar_dir, kind)
    for name in sorted(os.listdir(folder)):
        if not name.endswith(".aar"):
            continue
        dest = os.path.join(folder, name[:-4])
        if not os.path.isdir(dest):
            with zipfile.ZipFile(os.path.join(folder, name)) as z:
                z.extractall(dest)
            os.makedirs(classes_dir, exist_ok=True)
            jars = [os.path.join(dest, "classes.jar")]
            libs = os.path.join(dest, "libs")
            if os.path.isdir(libs):
                jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar")]
            for jar in jars:
                if os.path.isfile(jar):
                    with zipfile.ZipFile(jar) as z:
                        for member in z.namelist():
                            if not member.startswith("META-INF/") or member.endswith(".kotlin_module"):
                                z.extract(member, classes_dir)
        out.append((name[:-4], dest))
    return out


def manifest_package(path):
    with open(path, encoding="utf-8") as f:
        return re.search(r'package="([^"]+)"', f.read()).group(1)


def prepare_res(src, dest):
    """A copy of an AAR's res that aapt 29 reads."""
    macros = {}
    for root, _, files in os.walk(src):
        for f in files:
            if f.endswith(".xml"):
                text = open(os.path.join(root, f), encoding="utf-8").read()
                for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                    macros[m.group(1)] = m.group(2).strip()
    for folder in os.listdir(src):
        m = re.search(r"-v(\d+)", folder)
        if m and int(m.group(1)) >= 30:
            continue
        os.makedirs(os.path.join(dest, folder), exist_ok=True)
        for f in os.listdir(os.path.join(src, folder)):
            s, d = os.path.join(src, folder, f), os.path.join(dest, folder, f)
            if not f.endswith(".xml"):
                shutil.copyfile(s, d)
                continue
            text = open(s, encoding="utf-8").read()
            text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
            text = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros[m.group(1)], text)
            text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
            text = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', text)
            text = text.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
            text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                          r'<item type="dimen" name="\1" format="fraction">\2</item>', text)
            if folder.startswith("layout"):
                text = text.replace('"@id/', '"@+id/')
            open(d, "w", encoding="utf-8").write(text)


main_aars = unpack("main", os.path.join(target, "classes"))
unpack("test", os.path.join(target, "test-classes"))

packages = list(APP_R_PACKAGES)
app_res = os.path.join(target, "app-res")
shutil.rmtree(app_res, ignore_errors=True)
shutil.copytree(os.path.join(base, "src/main/res"), app_res)
graphs = []
nav = os.path.join(app_res, "navigation")
if os.path.isdir(nav):
    os.makedirs(os.path.join(app_res, "xml"), exist_ok=True)
    for f in sorted(os.listdir(nav)):
        shutil.move(os.path.join(nav, f), os.path.join(app_res, "xml", f))
        graphs.append(f[:-len(".xml")])
    os.rmdir(nav)
res_dirs = [app_res]
for name, dest in main_aars:
    packages.append(manifest_package(os.path.join(dest, "AndroidManifest.xml")))
    res = os.path.join(dest, "res")
    if os.path.isdir(res) and os.listdir(res):
        prepared = os.path.join(target, "aar-res", name)
        if not os.path.isdir(prepared):
            prepare_res(res, prepared)
        res_dirs.append(prepared)

manifest = os.path.join(base, "src/main/AndroidManifest.xml")
gen = os.path.join(target, "generated-sources/r")
apk = os.path.join(target, "resources.ap_")
os.makedirs(gen, exist_ok=True)
cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-J", gen, "-M", manifest, "-I", FRAMEWORK,
       "-F", apk, "--extra-packages", ":".join(sorted(set(packages)))]
for d in res_dirs:
    cmd += ["-S", d]
subprocess.run(cmd, check=True)

for root, _, files in os.walk(gen):
    if "R.java" in files and graphs:
        r = os.path.join(root, "R.java")
        text = open(r, encoding="utf-8").read()
        ids = dict(re.findall(r"public static final int (\w+)=(0x[0-9a-f]+);", text.split("class xml {")[1].split("}")[0]))
        fields = "".join("        public static final int %s=%s;\n" % (g, ids[g]) for g in graphs)
        text = text.rstrip()[:-1] + "    public static final class navigation {\n" + fields + "    }\n}\n"
        open(r, "w", encoding="utf-8").write(text)

config = os.path.join(target, "test-classes/com/android/tools")
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, "test_config.properties"), "w") as f:
    f.write("android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n"
            % (apk, manifest, manifest_package(manifest)))
