#!/usr/bin/env python3
"""Build step (Maven's initialize phase): the Android parts that Maven can't do itself.

- unpacks the AARs that maven-dependency-plugin copied to target/aars/{main,all}; their classes go to
  target/classes (test-only AARs to target/test-classes), ahead of kotlinc, javac and surefire;
- links src/main/res with the libraries' resources with Debian's aapt against framework-res.apk, after the
  rewrites that aapt v1 needs, into target/resources.ap_ and the app's R class;
- writes each library's R class from its R.txt names with the app's values;
- writes com/android/tools/test_config.properties, which points Robolectric at the manifest and resources.
Usage: python3 build/android.py <project dir>
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

BASE = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else '.')
T = os.path.join(BASE, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.obvania.buttonmasterpaid'
# Pre-AndroidX libraries, rewritten to AndroidX by build/Jetify.java before use.
JETIFY = ('com.yalantis.ucrop-',)
# Libraries whose resources others override come after them (aapt: the first -S wins).
FIRST = ('com.google.android.material', 'androidx.appcompat')


def unpack(aar, dest):
    stamp = os.path.join(dest, '.stamp')
    if os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(aar):
        return
    shutil.rmtree(dest, ignore_errors=True)
    with zipfile.ZipFile(aar) as z:
        z.extractall(dest)
    open(stamp, 'w').close()


def extract_classes(lib, out):
    jars = [os.path.join(lib, 'classes.jar')]
    libs = os.path.join(lib, 'libs')
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith('.jar')]
    for jar in jars:
        if not os.path.exists(jar):
            continue
        with zipfile.ZipFile(jar) as z:
            for name in z.namelist():
                if name.endswith('/') or name.upper().startswith('META-INF/MANIFEST') or \
                        re.match(r'META-INF/.*\.(SF|RSA|DSA)$', name, re.I):
                    continue
                z.extract(name, out)


def package_of(lib):
    m = os.path.join(lib, 'AndroidManifest.xml')
    if not os.path.exists(m):
        return None
    found = re.search(r'package\s*=\s*"([^"]+)"', open(m, encoding='utf-8', errors='replace').read())
    return found.group(1) if found else None


def expand_macros(text, macros):
    # aapt2-only <macro> resources: expand into their values.
    text = re.sub(r'\s*<macro\s+name="[^"]+"\s*>.*?</macro>', '', text, flags=re.S)
    return re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)


def fix_values(text):
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)

    def styleable(m):
        body = m.group(0)
        body = re.sub(r'(<attr\s+name="android:[^"]+")\s+format="[^"]*"', r'\1', body)
        body = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r'<attr \1', body)
        body = body.replace('name="android:lStar"', 'name="android_lStar"')
        return body
    text = re.sub(r'<declare-styleable\b.*?</declare-styleable>', styleable, text, flags=re.S)
    text = re.sub(r'\s*<item\s+name="android:lStar"[^>]*>[^<]*</item>', '', text)
    text = re.sub(r'<dimen\s+name="([^"]+)"\s*>\s*([0-9.]+%)\s*</dimen>',
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    return text


def fix_xml(text):
    text = re.sub(r'\s+android:lStar="[^"]*"', '', text)
    text = re.sub(r'"@id/', '"@+id/', text)
    return text


def copy_res(src, dest):
    macros = {}
    for d in os.listdir(src):
        if d.startswith('values'):
            for f in os.listdir(os.path.join(src, d)):
                if f.endswith('.xml'):
                    text = open(os.path.join(src, d, f), encoding='utf-8').read()
                    macros.update((k, v.strip()) for k, v in re.findall(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', text, re.S))
    for _ in range(3):
        macros = {k: re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), v) for k, v in macros.items()}
    for d in sorted(os.listdir(src)):
        q = re.search(r'-v(\d+)$', d)
        if q and int(q.group(1)) > 29:
            continue
        sdir = os.path.join(src, d)
        if not os.path.isdir(sdir):
            continue
        ddir = os.path.join(dest, d)
        os.makedirs(ddir, exist_ok=True)
        for f in os.listdir(sdir):
            sp, dp = os.path.join(sdir, f), os.path.join(ddir, f)
            if f.endswith('.xml'):
                text = expand_macros(open(sp, encoding='utf-8').read(), macros)
                text = fix_values(text) if d.startswith('values') else fix_xml(text)
                open(dp, 'w', encoding='utf-8').write(text)
            else:
                shutil.copyfile(sp, dp)


def read_symbols(path):
    values = {}
    for line in open(path):
        parts = line.rstrip('\n').split(' ', 3)
        if len(parts) == 4:
            values[(parts[1], parts[2])] = (parts[0], parts[3])
    return values


def write_lib_r(pkg, rtxt, app, gen):
    by_type = {}
    missing = 0
    for line in open(rtxt):
        parts = line.rstrip('\n').split(' ', 3)
        if len(parts) != 4:
            continue
        jtype, rtype, name = parts[0], parts[1], parts[2]
        if (rtype, name) in app:
            value = app[(rtype, name)][1]
        else:
            missing += 1
            value = '{ }' if jtype == 'int[]' else '0'
        by_type.setdefault(rtype, []).append(f'    public static {jtype} {name} = {value};')
    out = [f'package {pkg};', '', '/** Generated by build/android.py from the library R.txt with the app\'s values. */',
           'public final class R {']
    for rtype, fields in sorted(by_type.items()):
        out.append(f'  public static final class {rtype} {{')
        out += ['  ' + f for f in fields]
        out.append('  }')
    out.append('}')
    path = os.path.join(gen, *pkg.split('.'), 'R.java')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, 'w').write('\n'.join(out) + '\n')
    if missing:
        print(f'warning: {pkg}: {missing} R names not in the link, set to 0')


def main():
    aars = os.path.join(T, 'aars')
    main_names = set(os.listdir(os.path.join(aars, 'main'))) if os.path.isdir(os.path.join(aars, 'main')) else set()
    all_names = sorted(os.listdir(os.path.join(aars, 'all'))) if os.path.isdir(os.path.join(aars, 'all')) else []
    libs = []
    for name in all_names:
        dest = os.path.join(T, 'aar', name[:-4])
        src = os.path.join(aars, 'all', name)
        if name.startswith(JETIFY):
            out = os.path.join(T, 'aars', 'jetified', name)
            if not os.path.exists(out) or os.path.getmtime(out) < os.path.getmtime(src):
                os.makedirs(os.path.dirname(out), exist_ok=True)
                jars = os.pathsep.join(os.path.join(T, 'jetifier', j) for j in sorted(os.listdir(os.path.join(T, 'jetifier'))))
                subprocess.run(['java', '-cp', jars, os.path.join(BASE, 'build', 'Jetify.java'), src, out], check=True,
                               capture_output=True)
            src = out
        unpack(src, dest)
        libs.append((name, dest, name in main_names))
    classes, test_classes = os.path.join(T, 'classes'), os.path.join(T, 'test-classes')
    stamp = os.path.join(T, 'aar', '.classes-stamp')
    listing = '\n'.join(f'{n} {m}' for n, _, m in libs)
    if not os.path.exists(stamp) or open(stamp).read() != listing:
        for name, dest, is_main in libs:
            extract_classes(dest, classes if is_main else test_classes)
        open(stamp, 'w').write(listing)

    res_root = os.path.join(T, 'res')
    shutil.rmtree(res_root, ignore_errors=True)
    res_dirs = []
    app_res = os.path.join(BASE, 'src', 'main', 'res')
    if os.path.isdir(app_res):
        copy_res(app_res, os.path.join(res_root, '0-app'))
        res_dirs.append(os.path.join(res_root, '0-app'))
    main_libs = [(n, d) for n, d, m in libs if m]
    main_libs.sort(key=lambda x: (next((i for i, p in enumerate(FIRST) if x[0].startswith(p)), len(FIRST)), x[0]))
    for name, dest in main_libs:
        if os.path.isdir(os.path.join(dest, 'res')):
            out = os.path.join(res_root, name[:-4])
            copy_res(os.path.join(dest, 'res'), out)
            res_dirs.append(out)

    extra = os.path.join(res_root, 'zz-build', 'values')
    os.makedirs(extra)
    open(os.path.join(extra, 'attrs.xml'), 'w').write(
        '<resources>\n    <attr name="android_lStar" format="float"/>\n</resources>\n')
    res_dirs.append(os.path.dirname(extra))

    gen = os.path.join(T, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    symbols = os.path.join(T, 'r-symbols')
    os.makedirs(symbols, exist_ok=True)
    manifest = os.path.join(BASE, 'src', 'main', 'AndroidManifest.xml')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-crunch', '-M', manifest]
    for d in res_dirs:
        cmd += ['-S', d]
    assets = os.path.join(BASE, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    cmd += ['-I', FRAMEWORK, '-J', gen, '-F', os.path.join(T, 'resources.ap_'), '--output-text-symbols', symbols]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit('aapt failed')
    app = read_symbols(os.path.join(symbols, 'R.txt'))
    done = {APP_PACKAGE}
    for name, dest in main_libs:
        pkg, rtxt = package_of(dest), os.path.join(dest, 'R.txt')
        if pkg and pkg not in done and os.path.exists(rtxt) and os.path.getsize(rtxt):
            write_lib_r(pkg, rtxt, app, gen)
            done.add(pkg)

    cfg = os.path.join(test_classes, 'com', 'android', 'tools')
    os.makedirs(cfg, exist_ok=True)
    with open(os.path.join(cfg, 'test_config.properties'), 'w') as f:
        f.write(f'android_merged_manifest={manifest}\n')
        f.write(f'android_resource_apk={os.path.join(T, "resources.ap_")}\n')
        f.write(f'android_custom_package={APP_PACKAGE}\n')


if __name__ == '__main__':
    main()
