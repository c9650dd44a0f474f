#!/usr/bin/env python3
"""Build step run by Maven (generate-sources) after the AARs are copied into target/aar-files/.

- unpacks each AAR that Maven copied to target/aar-files, and puts its classes.jar (and libs/*.jar) into target/classes, so javac, kotlinc and the tests see them;
- rewrites each AAR's res folder into a form Debian's aapt (API 29 framework) accepts;
- runs aapt: R classes for top.lsjt.xy and every AAR package into target/generated-sources/r, and the
  linked resource apk that Robolectric reads;
- writes com/android/tools/test_config.properties for Robolectric into target/test-classes.
"""
import os, re, shutil, subprocess, sys, zipfile

root = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else '.')
target = os.path.join(root, 'target')
aar_files = os.path.join(target, 'aar-files')
aar_dir = os.path.join(target, 'aar')
classes = os.path.join(target, 'classes')
res_out = os.path.join(target, 'aar-res')
gen = os.path.join(target, 'generated-sources', 'r')
framework = '/usr/share/android-framework-res/framework-res.apk'
manifest = os.path.join(root, 'src', 'main', 'AndroidManifest.xml')
app_res = os.path.join(root, 'src', 'main', 'res')
assets = os.path.join(root, 'src', 'main', 'assets')


def extract_jar(jar):
    with zipfile.ZipFile(jar) as z:
        for name in z.namelist():
            if name.endswith('.class'):
                z.extract(name, classes)


def rewrite_values(text):
    macros = dict(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
    text = re.sub(r'<id name=', '<item type="id" name=', text)
    text = re.sub(r'\s*<item name="android:lStar"[^>]*>[^<]*</item>', '', text)
    text = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', text)
    text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
    text = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', text)
    text = re.sub(r'<dimen name="([^"]+)">([-0-9.]+%)</dimen>',
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    return text, macros


def rewrite_res(src, dst, macros):
    for folder in sorted(os.listdir(src)):
        m = re.search(r'-v(\d+)', folder)
        if m and int(m.group(1)) >= 31:
            continue
        for name in os.listdir(os.path.join(src, folder)):
            path = os.path.join(src, folder, name)
            out = os.path.join(dst, folder, name)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            if not name.endswith('.xml'):
                shutil.copyfile(path, out)
                continue
            with open(path, encoding='utf-8') as f:
                text = f.read()
            if folder.startswith('values'):
                text, found = rewrite_values(text)
                macros.update(found)
            text = re.sub(r'\s+android:lStar="[^"]*"', '', text)
            text = text.replace('"@id/', '"@+id/')
            with open(out, 'w', encoding='utf-8') as f:
                f.write(text)


def replace_macros(dst, macros):
    for base, _, files in os.walk(dst):
        for name in files:
            if not name.endswith('.xml'):
                continue
            path = os.path.join(base, name)
            with open(path, encoding='utf-8') as f:
                text = f.read()
            new = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
            if new != text:
                with open(path, 'w', encoding='utf-8') as f:
                    f.write(new)


ANDROID_LSTAR = 0x01010647  # android.R.attr.lStar (API 31), unknown to the API 29 framework aapt links against


def add_lstar_slots():
    """androidx.core's ColorStateListInflaterCompat reads R.styleable.ColorStateListItem_android_lStar
    and ColorStateListItem_lStar, which are gone with the lStar attributes dropped above. Puts
    android:lStar back into each ColorStateListItem array (kept in ascending id order) and points
    both fields at it; no linked colour carries an lStar value, so the inflater finds none."""
    for base, _, files in os.walk(gen):
        for name in files:
            if name != 'R.java':
                continue
            path = os.path.join(base, name)
            with open(path, encoding='utf-8') as f:
                text = f.read()
            m = re.search(r'(public static final int\[\] ColorStateListItem = \{)([^}]*)(\};)', text)
            if not m or 'ColorStateListItem_android_lStar' in text:
                continue
            old = [int(v, 16) for v in re.findall(r'0x[0-9a-fA-F]+', m.group(2))]
            new = sorted(old + [ANDROID_LSTAR])
            slot = new.index(ANDROID_LSTAR)
            text = text[:m.start(2)] + '\n            ' + ', '.join('0x%08x' % v for v in new) + '\n        ' + text[m.end(2):]
            text = re.sub(r'(public static final int ColorStateListItem_\w+ = )(\d+);',
                          lambda f: f.group(1) + str(new.index(old[int(f.group(2))])) + ';', text)
            fields = '        public static final int ColorStateListItem_android_lStar = %d;\n' % slot
            if 'ColorStateListItem_lStar' not in text:
                fields += '        public static final int ColorStateListItem_lStar = %d;\n' % slot
            text = re.sub(r'(\n)(\s*public static final int ColorStateListItem_android_color = )',
                          lambda f: f.group(1) + fields + f.group(2), text, count=1)
            with open(path, 'w', encoding='utf-8') as f:
                f.write(text)


def main():
    os.makedirs(classes, exist_ok=True)
    for name in os.listdir(aar_files):
        d = os.path.join(aar_dir, name[:-len('.aar')])
        if not os.path.isdir(d):
            zipfile.ZipFile(os.path.join(aar_files, name)).extractall(d)
    shutil.rmtree(res_out, ignore_errors=True)
    packages, res_dirs, macros = [], [], {}
    for name in sorted(os.listdir(aar_dir)):
        d = os.path.join(aar_dir, name)
        if os.path.isfile(os.path.join(d, 'classes.jar')):
            extract_jar(os.path.join(d, 'classes.jar'))
        libs = os.path.join(d, 'libs')
        if os.path.isdir(libs):
            for jar in os.listdir(libs):
                if jar.endswith('.jar'):
                    extract_jar(os.path.join(libs, jar))
        with open(os.path.join(d, 'AndroidManifest.xml'), encoding='utf-8') as f:
            package = re.search(r'package="([^"]+)"', f.read()).group(1)
        if os.path.isdir(os.path.join(d, 'res')) and os.listdir(os.path.join(d, 'res')):
            dst = os.path.join(res_out, name)
            rewrite_res(os.path.join(d, 'res'), dst, macros)
            res_dirs.append(dst)
            if package not in packages and package != 'top.lsjt.xy':
                packages.append(package)
    for dst in res_dirs:
        replace_macros(dst, macros)
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    apk = os.path.join(target, 'resources.ap_')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', manifest, '-I', framework,
           '-J', gen, '-F', apk, '--extra-packages', ':'.join(packages)]
    if os.path.isdir(app_res):
        cmd += ['-S', app_res]
    for dst in res_dirs:
        cmd += ['-S', os.path.join(dst)]
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    subprocess.run(cmd, check=True)
    add_lstar_slots()
    config = os.path.join(target, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_merged_assets=%s\n'
                'android_custom_package=top.lsjt.xy\n' % (manifest, apk, assets))


main()
