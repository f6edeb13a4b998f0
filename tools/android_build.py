#!/usr/bin/env python3
"""Build step for the Android parts that Maven can't do (run by maven-antrun-plugin at generate-sources).

Puts each AAR's classes into the class output folder, then has Debian's aapt compile src/main/res
together with the AARs' resources into the resource package, with R.java for this module's
package and for each AAR's own package. Last, tells Robolectric where the manifest and the
resource package are.
Arguments: AAR_DIR CLASSES_DIR R_DIR TARGET_DIR FRAMEWORK_RES
"""
import glob, io, os, re, subprocess, sys, zipfile

aar_dir, classes_dir, r_dir, target_dir, framework_res = sys.argv[1:6]
base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
manifest = os.path.join(base, "src/main/AndroidManifest.xml")
resource_apk = os.path.join(target_dir, "resources.ap_")

res_dirs, packages = [os.path.join(base, "src/main/res")], []
for aar in sorted(glob.glob(os.path.join(aar_dir, "*.aar"))):
    with zipfile.ZipFile(aar) as z:
        names = z.namelist()
        if "classes.jar" in names:
            zipfile.ZipFile(io.BytesIO(z.read("classes.jar"))).extractall(classes_dir)
        res = [n for n in names if n.startswith("res/") and not n.endswith("/")]
        if res:
            out = os.path.join(target_dir, "aar-res", os.path.basename(aar)[:-4])
            z.extractall(out, res)
            res_dirs.append(os.path.join(out, "res"))
            packages.append(re.search(r'package="([^"]+)"', z.read("AndroidManifest.xml").decode()).group(1))

os.makedirs(r_dir, exist_ok=True)
command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-J", r_dir, "-M", manifest,
           "-I", framework_res, "-F", resource_apk]
for res in res_dirs:
    command += ["-S", res]
if packages:
    command += ["--extra-packages", ":".join(packages)]
subprocess.run(command, check=True)

config = os.path.join(classes_dir, "com/android/tools/test_config.properties")
os.makedirs(os.path.dirname(config), exist_ok=True)
with open(config, "w") as f:
    f.write(f"android_merged_manifest={manifest}\nandroid_resource_apk={resource_apk}\n"
            "android_custom_package=k.i.w.i.m.airdrop\n")
