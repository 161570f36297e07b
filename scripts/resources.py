#!/usr/bin/env python3
"""Maven's generate-sources step (see pom.xml): puts the AARs' classes on the class path and
compiles the resources with Debian's aapt.

- Each AAR listed in target/aars.txt is unzipped; its classes.jar and libs/*.jar go to
  target/classes, and its res/ joins the aapt run (with the three mends that aapt1 needs).
- The committed com/fenrazo/ballone/R.java is the one source of the app's ids: a first aapt run
  lists the resources that exist, and those named in R.java are pinned to its ids with <public>.
- The second run writes target/resources.ap_ (the resource APK that Robolectric loads) and the R
  classes of the libraries; aapt's own R for com.fenrazo.ballone is thrown away.
Usage: resources.py <framework-res.apk>
"""
import os, re, shutil, subprocess, sys, zipfile

base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
target = os.path.join(base, "target")
framework = sys.argv[1]
manifest = os.path.join(base, "src/main/AndroidManifest.xml")
committed_r = os.path.join(base, "src/main/java/com/fenrazo/ballone/R.java")


def unpack_aars():
    """Returns the res folders and the packages of the AARs."""
    classes = os.path.join(target, "classes")
    res_dirs, packages = [], []
    with open(os.path.join(target, "aars.txt")) as f:
        paths = [p for p in f.read().strip().split(os.pathsep) if p]
    for path in paths:
        out = os.path.join(target, "aars", os.path.basename(path)[:-4])
        shutil.rmtree(out, ignore_errors=True)
        with zipfile.ZipFile(path) as aar:
            aar.extractall(out)
        jars = [os.path.join(out, "classes.jar")]
        if os.path.isdir(os.path.join(out, "libs")):
            jars += [os.path.join(out, "libs", n) for n in os.listdir(os.path.join(out, "libs")) if n.endswith(".jar")]
        for jar in jars:
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(classes, [n for n in z.namelist() if n.endswith(".class")])
        with open(os.path.join(out, "AndroidManifest.xml")) as m:
            packages.append(re.search(r'package="([^"]+)"', m.read()).group(1))
        res = os.path.join(out, "res")
        if os.path.isdir(res):
            mend(res)
            res_dirs.append(res)
    return res_dirs, packages


def mend(res):
    """What aapt1 can't read: <id name=""/>, a format on an android: attr, forward @id/ references."""
    for folder in os.listdir(res):
        for name in os.listdir(os.path.join(res, folder)):
            path = os.path.join(res, folder, name)
            if not name.endswith(".xml"):
                continue
            with open(path, encoding="utf-8") as f:
                text = f.read()
            if folder.startswith("values"):
                text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
            else:
                text = text.replace('"@id/', '"@+id/')
            with open(path, "w", encoding="utf-8") as f:
                f.write(text)


def committed_ids():
    """{(type, name): id} from the committed R.java."""
    ids, kind = {}, None
    with open(committed_r) as f:
        for line in f:
            m = re.match(r"\s*public static final class (\w+)", line)
            if m:
                kind = m.group(1)
            m = re.match(r"\s*public static final int (\w+) = (0x[0-9a-f]+);", line)
            if m:
                ids[(kind, m.group(1))] = int(m.group(2), 16)
    return ids


def write_values(folder, items):
    os.makedirs(os.path.join(folder, "values"), exist_ok=True)
    with open(os.path.join(folder, "values", "values.xml"), "w") as f:
        f.write("<resources>\n" + "".join("    %s\n" % i for i in items) + "</resources>\n")


def aapt(res_dirs, *extra):
    command = ["aapt", "package", "-f", "--auto-add-overlay", "-M", manifest, "-I", framework]
    for res in res_dirs:
        command += ["-S", res]
    subprocess.run(command + list(extra), check=True)


def main():
    res_dirs, packages = unpack_aars()
    ids = committed_ids()
    id_dir, pin_dir = os.path.join(target, "res-ids"), os.path.join(target, "res-pins")
    # aapt1 pins only ids declared in values, so every R.id name is declared.
    write_values(id_dir, ['<item type="id" name="%s"/>' % name for kind, name in sorted(ids) if kind == "id"])
    dirs = [id_dir, os.path.join(base, "src/main/res")] + res_dirs

    symbols_dir = os.path.join(target, "symbols")
    os.makedirs(symbols_dir, exist_ok=True)
    aapt(dirs, "-m", "-J", symbols_dir, "--output-text-symbols", symbols_dir)
    existing, types = set(), []
    with open(os.path.join(symbols_dir, "R.txt")) as f:
        for line in f:
            kind, name = line.split()[1:3]
            if kind != "styleable":
                existing.add((kind, name))
                if kind not in types:
                    types.append(kind)

    pins = ['<public type="%s" name="%s" id="0x%08x"/>' % (kind, name.replace("_", ".") if kind == "style" else name, value)
            for (kind, name), value in sorted(ids.items()) if (kind, name) in existing]
    # A type that R.java doesn't pin gets a free type id above the pinned ones (attr alone may be 0x01).
    pinned_types = {kind for kind, name in ids}
    next_type = max(value >> 16 & 0xff for value in ids.values()) + 1
    for kind in types:
        if kind not in pinned_types:
            type_id = 1 if kind == "attr" else next_type
            next_type += kind != "attr"
            name = min(name for k, name in existing if k == kind)
            pins.append('<public type="%s" name="%s" id="0x7f%02x0000"/>' % (kind, name, type_id))
    write_values(pin_dir, pins)

    generated = os.path.join(target, "generated-sources", "r")
    shutil.rmtree(generated, ignore_errors=True)
    os.makedirs(generated)
    aapt([pin_dir] + dirs, "-m", "-J", generated, "--extra-packages", ":".join(packages),
         "-F", os.path.join(target, "resources.ap_"))
    os.remove(os.path.join(generated, "com", "fenrazo", "ballone", "R.java"))

    config = os.path.join(target, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.fenrazo.ballone\n"
                % (manifest, os.path.join(target, "resources.ap_")))


main()
