#!/usr/bin/env python3
"""Build step run by Maven at generate-sources (see README, "Build").

1. Unzips the AARs that maven-dependency-plugin copied to target/aar/{main,test}: their classes
   go to target/classes (test-only ones to target/test-classes), their res/ to a copy that
   Debian's aapt v1 can read.
2. Runs aapt: R.java for the app, target/R.txt and the resource package target/resources.ap_.
3. Writes each library's R.java with only its own symbols, at the app's final ids.
4. Copies src/main/java to target/src, less the files listed in build/excluded.txt.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(BASE, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
NEWER_QUALIFIER = re.compile(r'-v(3\d|[4-9]\d)(\b|$)')


def rm(p):
    shutil.rmtree(p, ignore_errors=True)


def unzip_classes(jar, dest):
    with zipfile.ZipFile(jar) as z:
        for n in z.namelist():
            if n.endswith('module-info.class') or n.startswith('META-INF/versions'):
                continue
            if n.endswith('.class') or (not n.endswith('/') and not n.startswith('META-INF/')):
                z.extract(n, dest)


def apply_macros(text, macros):
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
    return re.sub(r'@macro/(\w+)', lambda m: macros[m.group(1)], text)


def rewrite_values(text):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)

    def strip_format(m):
        return re.sub(r'<attr\b[^>]*name="android:[^"]+"[^>]*>',
                      lambda a: re.sub(r'\s+format="[^"]*"', '', a.group(0)), m.group(0))
    text = re.sub(r'<declare-styleable.*?</declare-styleable>', strip_format, text, flags=re.S)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                  r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    return text


def rewrite_xml(text):
    defined = set(re.findall(r'@\+id/([\w.]+)', text))
    seen = set()

    def fix(m):
        name = m.group(2)
        if m.group(1) == '+':
            seen.add(name)
            return m.group(0)
        if name in defined and name not in seen:
            seen.add(name)
            return '@+id/' + name
        return m.group(0)
    return re.sub(r'@(\+?)id/([\w.]+)', lambda m: fix(m), text)


def copy_res(src, dest):
    macros = {}
    for p in glob.glob(os.path.join(src, 'values*', '*.xml')):
        macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(p, encoding='utf-8').read()))
    for d in sorted(os.listdir(src)):
        if NEWER_QUALIFIER.search(d):
            continue
        os.makedirs(os.path.join(dest, d), exist_ok=True)
        for f in os.listdir(os.path.join(src, d)):
            sp, dp = os.path.join(src, d, f), os.path.join(dest, d, f)
            if f.endswith('.xml'):
                text = apply_macros(open(sp, encoding='utf-8').read(), macros)
                text = rewrite_values(text) if d.startswith('values') else rewrite_xml(text)
                open(dp, 'w', encoding='utf-8').write(text)
            else:
                shutil.copyfile(sp, dp)


def lstar_apk():
    out = os.path.join(T, 'lstar', 'lstar.apk')
    if os.path.exists(out):
        return out
    d = os.path.join(T, 'lstar')
    os.makedirs(os.path.join(d, 'res', 'values'), exist_ok=True)
    open(os.path.join(d, 'AndroidManifest.xml'), 'w').write(
        '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    open(os.path.join(d, 'res', 'values', 'public.xml'), 'w').write(
        '<resources>\n  <attr name="lStar" format="float"/>\n'
        '  <public type="attr" name="lStar" id="0x01010647"/>\n</resources>\n')
    subprocess.run(['aapt', 'package', '-f', '-x', '-M', os.path.join(d, 'AndroidManifest.xml'),
                    '-S', os.path.join(d, 'res'), '-I', FRAMEWORK, '-F', out], check=True,
                   stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL)
    return out


def unpack_aars():
    """Returns [(package, res dir or None, R.txt path or None)] for the main AARs."""
    libs, main_names = [], set()
    for kind, classes in (('main', os.path.join(T, 'classes')), ('test', os.path.join(T, 'test-classes'))):
        for aar in sorted(glob.glob(os.path.join(T, 'aar', kind, '*.aar'))):
            name = os.path.basename(aar)[:-4]
            if kind == 'test' and name in main_names:
                continue
            if kind == 'main':
                main_names.add(name)
            x = os.path.join(T, 'aar-x', name)
            if not os.path.exists(os.path.join(x, '.done')):
                rm(x)
                with zipfile.ZipFile(aar) as z:
                    z.extractall(x)
                open(os.path.join(x, '.done'), 'w').close()
            stamp = os.path.join(classes, '.aar-' + name)
            if not os.path.exists(stamp):
                os.makedirs(classes, exist_ok=True)
                for jar in [os.path.join(x, 'classes.jar')] + glob.glob(os.path.join(x, 'libs', '*.jar')):
                    if os.path.exists(jar):
                        unzip_classes(jar, classes)
                open(stamp, 'w').close()
            if kind != 'main':
                continue
            manifest = open(os.path.join(x, 'AndroidManifest.xml'), encoding='utf-8').read()
            pkg = re.search(r'package="([^"]+)"', manifest).group(1)
            res = os.path.join(x, 'res')
            rtxt = os.path.join(x, 'R.txt')
            has_res = os.path.isdir(res) and any(os.listdir(res))
            libs.append((name, pkg, res if has_res else None, rtxt if os.path.exists(rtxt) else None))
    return libs


def run_aapt(libs):
    resdir = os.path.join(T, 'res')
    rm(resdir)
    app_res = os.path.join(resdir, 'app')
    copy_res(os.path.join(BASE, 'src', 'main', 'res'), app_res)
    args = ['aapt', 'package', '-f', '-m', '--auto-add-overlay',
            '-M', os.path.join(BASE, 'src', 'main', 'AndroidManifest.xml'), '-S', app_res]
    for name, pkg, res, rtxt in libs:
        if res:
            dest = os.path.join(resdir, name)
            copy_res(res, dest)
            args += ['-S', dest]
    gen = os.path.join(T, 'generated-sources', 'r')
    rm(gen)
    os.makedirs(gen)
    assets = os.path.join(BASE, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        args += ['-A', assets]
    args += ['-I', FRAMEWORK, '-I', lstar_apk(), '-J', gen, '--output-text-symbols', T,
             '-F', os.path.join(T, 'resources.ap_')]
    p = subprocess.run(args, capture_output=True, text=True)
    for line in (p.stdout + p.stderr).splitlines():
        if 'entry count inconsistent' in line or 'is beyond type entryCount' in line \
                or 'has no default translation' in line:
            continue
        print(line)
    if p.returncode:
        sys.exit('aapt failed')
    return gen


def library_r(libs, gen):
    final = {}
    for line in open(os.path.join(T, 'R.txt'), encoding='utf-8'):
        kind, typ, name, value = line.rstrip('\n').split(' ', 3)
        final[(typ, name)] = (kind, value)
    done = set()
    for name, pkg, res, rtxt in libs:
        if not rtxt or pkg in done or pkg == 'com.velvilio.emulkeyboard':
            continue
        done.add(pkg)
        types = {}
        for line in open(rtxt, encoding='utf-8'):
            parts = line.rstrip('\n').split(' ', 3)
            if len(parts) < 4:
                continue
            kind, typ, sym = parts[0], parts[1], parts[2]
            if (typ, sym) not in final:
                continue
            fkind, fvalue = final[(typ, sym)]
            if typ == 'styleable' and fkind == 'int[]':
                types.setdefault(typ, []).append(
                    '    public static final int[] %s = %s;' % (sym, fvalue))
            else:
                types.setdefault(typ, []).append(
                    '    public static final %s %s = %s;' % (fkind, sym, fvalue))
        out = ['package %s;' % pkg, '', 'public final class R {']
        for typ in sorted(types):
            out.append('  public static final class %s {' % typ)
            out.extend(types[typ])
            out.append('  }')
        out.append('}')
        path = os.path.join(gen, *pkg.split('.'), 'R.java')
        os.makedirs(os.path.dirname(path), exist_ok=True)
        open(path, 'w', encoding='utf-8').write('\n'.join(out) + '\n')


def copy_sources():
    excluded = set()
    for line in open(os.path.join(BASE, 'build', 'excluded.txt'), encoding='utf-8'):
        line = line.split('#', 1)[0].strip()
        if line:
            excluded.add(line)
    src = os.path.join(BASE, 'src', 'main', 'java')
    dest = os.path.join(T, 'src')
    rm(dest)
    for root, _, files in os.walk(src):
        for f in files:
            rel = os.path.relpath(os.path.join(root, f), src)
            if rel in excluded:
                continue
            os.makedirs(os.path.join(dest, os.path.dirname(rel)), exist_ok=True)
            shutil.copyfile(os.path.join(root, f), os.path.join(dest, rel))


if __name__ == '__main__':
    libs = unpack_aars()
    gen = run_aapt(libs)
    library_r(libs, gen)
    copy_sources()
