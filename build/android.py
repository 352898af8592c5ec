#!/usr/bin/env python3
"""The Android step of the Maven build (maven-antrun-plugin runs it in generate-sources).

Usage: python3 build/android.py TARGET_DIR
- unpacks each AAR that maven-dependency-plugin copied to TARGET/aars and TARGET/test-aars, and puts its classes
  (classes.jar and libs/*.jar, META-INF/*.kotlin_module kept) into TARGET/classes or TARGET/test-classes;
- compiles the AARs' resources and src/main/res with Debian's aapt2 (MDC's <macro> values expanded first) and links
  them against the framework resources of TARGET/fw/android-res.jar into TARGET/resources.ap_ and the app's R;
- writes one R class per AAR package with the names of that AAR's R.txt and the final ids;
- tells Robolectric where the linked resources and the manifest are (com/android/tools/test_config.properties).
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

TARGET = os.path.abspath(sys.argv[1])
ROOT = os.path.dirname(TARGET)
APP_PACKAGE = 'com.dallevia.android.jawa.widget'
MANIFEST = os.path.join(ROOT, 'src/main/AndroidManifest.xml')


def t(*parts):
    return os.path.join(TARGET, *parts)


def unpack(aar, dest, classes):
    """Unzips the AAR and its jars into the classes folder, once (a stamp marks it)."""
    stamp = os.path.join(dest, '.unpacked')
    if os.path.exists(stamp):
        return
    shutil.rmtree(dest, ignore_errors=True)
    with zipfile.ZipFile(aar) as z:
        z.extractall(dest)
    libs = os.path.join(dest, 'libs')
    jars = [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith('.jar')] if os.path.isdir(libs) else []
    for jar in [os.path.join(dest, 'classes.jar')] + jars:
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                for name in z.namelist():
                    if not name.endswith('module-info.class') and (
                            not name.startswith('META-INF/') or name.endswith('.kotlin_module')):
                        z.extract(name, classes)
    open(stamp, 'w').close()


def demacro(res):
    """aapt2 2.19 knows no <macro>: put each macro's value where it is used and drop the definitions."""
    macros = {}
    files = []
    for folder, _, names in os.walk(res):
        files += [os.path.join(folder, n) for n in names if n.endswith('.xml')]
    for f in files:
        for name, value in re.findall(r'<macro name="([^"]+)">(.*?)</macro>', open(f, encoding='utf-8').read(), re.S):
            macros[name] = value.strip()
    if not macros:
        return
    for name, value in list(macros.items()):
        while value.startswith('@macro/'):
            value = macros[value[len('@macro/'):]]
        macros[name] = value
    for f in files:
        text = open(f, encoding='utf-8').read()
        new = re.sub(r'\s*<macro name="[^"]+">.*?</macro>', '', text, flags=re.S)
        new = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], new)
        if new != text:
            open(f, 'w', encoding='utf-8').write(new)


def aapt2(*args):
    subprocess.run(['aapt2', *args], check=True)


def package_of(manifest):
    return re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read()).group(1)


def framework_apk():
    """aapt2 can't open the zip64 android-all jar: copy its resources.arsc and manifest into a small zip."""
    apk = t('fw', 'android-res.apk')
    if not os.path.exists(apk):
        with zipfile.ZipFile(t('fw', 'android-res.jar')) as src, zipfile.ZipFile(apk, 'w', zipfile.ZIP_STORED) as out:
            for name in ('resources.arsc', 'AndroidManifest.xml'):
                out.writestr(name, src.read(name))
    return apk


def write_library_r(libraries):
    """AGP's way: each library package gets an R with its own names and the app's final ids (non-final fields)."""
    ids = {}
    for line in open(t('R.txt')):
        kind, rtype, name, value = line.rstrip('\n').split(' ', 3)
        ids[(rtype, name)] = (kind, value)
    names = {}
    for package, rtxt in libraries:
        for line in open(rtxt):
            parts = line.split(' ', 3)
            if len(parts) == 4:
                names.setdefault(package, set()).add((parts[1], parts[2]))
    for package, entries in names.items():
        classes = {}
        for rtype, name in sorted(entries):
            if (rtype, name) in ids:
                kind, value = ids[(rtype, name)]
                java_type = 'int[]' if kind == 'int[]' else 'int'
                value = '{ ' + value.strip('{} ') + ' }' if kind == 'int[]' else value
                classes.setdefault(rtype, []).append(f'    public static {java_type} {name} = {value};')
        folder = t('generated-sources', 'r', *package.split('.'))
        os.makedirs(folder, exist_ok=True)
        with open(os.path.join(folder, 'R.java'), 'w') as out:
            out.write(f'package {package};\n\npublic final class R {{\n')
            for rtype, fields in classes.items():
                out.write(f'  public static final class {rtype} {{\n' + '\n'.join(fields) + '\n  }\n')
            out.write('}\n')


def main():
    if not os.path.isdir(t('aar-classes')):
        shutil.rmtree(t('aar'), ignore_errors=True)
    main_aars = sorted(os.listdir(t('aars')))
    test_aars = sorted(a for a in os.listdir(t('test-aars')) if a not in main_aars)
    for aar in main_aars:
        unpack(t('aars', aar), t('aar', aar[:-4]), t('aar-classes'))
    for aar in test_aars:
        unpack(t('test-aars', aar), t('aar', aar[:-4]), t('aar-test-classes'))
    for classes, copy in (('aar-classes', 'classes'), ('aar-test-classes', 'test-classes')):
        shutil.rmtree(t(copy), ignore_errors=True)
        shutil.copytree(t(classes), t(copy)) if os.path.isdir(t(classes)) else os.makedirs(t(copy))

    os.makedirs(t('res-compiled'), exist_ok=True)
    compiled, libraries = [], []
    for aar in main_aars:
        dest = t('aar', aar[:-4])
        if os.path.exists(os.path.join(dest, 'R.txt')):
            libraries.append((package_of(os.path.join(dest, 'AndroidManifest.xml')), os.path.join(dest, 'R.txt')))
        res = os.path.join(dest, 'res')
        if not os.path.isdir(res) or not os.listdir(res):
            continue
        out = t('res-compiled', aar[:-4] + '.zip')
        if not os.path.exists(out):
            demacro(res)
            aapt2('compile', '--dir', res, '-o', out)
        compiled.append(out)
    app_res = os.path.join(ROOT, 'src/main/res')
    if os.path.isdir(app_res):
        aapt2('compile', '--dir', app_res, '-o', t('res-compiled', 'app.zip'))
        compiled.append(t('res-compiled', 'app.zip'))

    shutil.rmtree(t('generated-sources', 'r'), ignore_errors=True)
    link = ['link', '-I', framework_apk(), '--manifest', MANIFEST, '--auto-add-overlay',
            '--java', t('generated-sources', 'r'), '--output-text-symbols', t('R.txt'), '-o', t('resources.ap_')]
    for zip_file in compiled:
        link += ['-R', zip_file]
    aapt2(*link)
    write_library_r([lib for lib in libraries if lib[0] != APP_PACKAGE])

    config = t('test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as out:
        out.write(f'android_resource_apk={t("resources.ap_")}\nandroid_merged_manifest={MANIFEST}\n'
                  f'android_custom_package={APP_PACKAGE}\n')


if __name__ == '__main__':
    main()
