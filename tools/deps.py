#!/usr/bin/env python3
"""Dev tool: writes the explicit dependency list of pom.xml (between the deps markers).

Google's POMs pin exact version ranges and list AARs without <type>aar</type>, so Maven can't resolve the graph
itself. This walks the POMs from the roots below, takes the highest version of each artifact, follows Gradle
module metadata to the -android / -jvm artifact of Kotlin-multiplatform libraries, and writes one <dependency>
per artifact, jar or aar as its POM says, each with all transitive dependencies excluded.
Rerun only when versions change:  python3 tools/deps.py --repo <URL of the Maven registry>
"""
import concurrent.futures
import json
import os
import re
import sys
import urllib.request
import xml.etree.ElementTree as ET

ROOTS = """
androidx.appcompat:appcompat:1.8.0
androidx.fragment:fragment:1.9.1
androidx.navigation:navigation-fragment:2.8.5
androidx.navigation:navigation-runtime:2.8.5
androidx.navigation:navigation-common:2.8.5
androidx.activity:activity:1.13.0
androidx.activity:activity-compose:1.13.0
androidx.core:core:1.19.1
androidx.core:core-ktx:1.19.1
androidx.recyclerview:recyclerview:1.4.0
androidx.constraintlayout:constraintlayout:2.2.2
androidx.coordinatorlayout:coordinatorlayout:1.3.0
androidx.viewpager2:viewpager2:1.1.0
androidx.cardview:cardview:1.0.0
androidx.localbroadcastmanager:localbroadcastmanager:1.1.0
androidx.biometric:biometric:1.1.0
androidx.work:work-runtime:2.12.0
androidx.work:work-runtime-ktx:2.12.0
androidx.lifecycle:lifecycle-runtime:2.11.1
androidx.lifecycle:lifecycle-runtime-ktx:2.11.1
androidx.lifecycle:lifecycle-viewmodel:2.11.1
androidx.lifecycle:lifecycle-process:2.11.1
androidx.lifecycle:lifecycle-service:2.11.1
androidx.lifecycle:lifecycle-livedata:2.11.1
androidx.room:room-runtime:2.8.5
androidx.datastore:datastore-preferences:1.3.0
androidx.camera:camera-core:1.6.1
androidx.camera:camera-camera2:1.6.1
androidx.camera:camera-lifecycle:1.6.1
androidx.camera:camera-view:1.6.1
androidx.compose.runtime:runtime:1.13.0
androidx.compose.ui:ui:1.13.0
androidx.compose.foundation:foundation:1.13.0
androidx.compose.material3:material3:1.5.0
com.google.android.material:material:1.14.0
com.android.billingclient:billing:9.1.0
com.android.billingclient:billing-ktx:9.1.0
com.google.android.play:review:2.0.2
com.google.android.play:app-update:2.1.0
com.google.android.play:feature-delivery:2.1.0
com.google.firebase:firebase-analytics:24.0.0
com.google.firebase:firebase-crashlytics:20.0.6
com.google.firebase:firebase-config:21.5.0
com.google.firebase:firebase-messaging:26.0.1
com.google.android.gms:play-services-base:18.11.1
com.google.android.gms:play-services-appset:16.1.0
com.google.mlkit:barcode-scanning:17.3.0
com.google.zxing:core:3.5.4
com.github.bumptech.glide:glide:5.0.10
io.coil-kt:coil:2.7.0
com.jaredrummler:colorpicker:1.1.0
androidx.palette:palette:1.0.0
com.yalantis:ucrop:2.2.0
com.h6ah4i.android.widget.advrecyclerview:advrecyclerview:1.0.0
com.google.code.gson:gson:2.15.0
com.google.crypto.tink:tink-android:1.24.0
com.squareup.retrofit2:retrofit:3.0.0
com.squareup.retrofit2:converter-gson:3.0.0
io.grpc:grpc-api:1.68.1
io.reactivex.rxjava2:rxjava:2.2.21
org.jetbrains.kotlinx:kotlinx-coroutines-android:1.10.2
"""
TEST_ROOTS = """
androidx.test:core:1.7.0
androidx.test:monitor:1.8.0
androidx.test.ext:junit:1.3.0
androidx.work:work-testing:2.12.0
androidx.compose.ui:ui-test-junit4:1.13.0
"""
# The platform is provided by Robolectric's android-all; JUnit and Robolectric come as plain test dependencies;
# the pre-AndroidX support libraries are left out (uCrop, which asks for them, is rewritten to AndroidX).
SKIP = {'com.google.android:android', 'junit:junit', 'org.hamcrest:hamcrest-core', 'org.hamcrest:hamcrest-library',
        'org.hamcrest:hamcrest', 'org.robolectric:annotations', 'org.robolectric:junit',
        'org.jetbrains.kotlin:kotlin-stdlib-common'}
CACHE = os.path.expanduser('~/.cache/deps-tool')


def path_of(g, a, v, ext):
    return f"{g.replace('.', '/')}/{a}/{v}/{a}-{v}.{ext}"


def fetch(repo, rel):
    local = os.path.join(CACHE, rel)
    miss = local + '.missing-deps-tool'
    if os.path.exists(local):
        return open(local, 'rb').read()
    if os.path.exists(miss):
        return None
    try:
        data = urllib.request.urlopen(repo.rstrip('/') + '/' + rel, timeout=60).read()
    except Exception:
        os.makedirs(os.path.dirname(local), exist_ok=True)
        open(miss, 'w').close()
        return None
    os.makedirs(os.path.dirname(local), exist_ok=True)
    open(local, 'wb').write(data)
    return data


def exists(repo, rel):
    try:
        req = urllib.request.Request(repo.rstrip('/') + '/' + rel, method='HEAD')
        return urllib.request.urlopen(req, timeout=60).status == 200
    except Exception:
        return False


def vkey(v):
    parts = re.split(r'[.\-]', v)
    out = []
    for p in parts:
        if p.isdigit():
            out.append((2, int(p), ''))
        else:
            q = p.lower()
            rank = 0 if q.startswith(('alpha', 'a')) else 0.5 if q.startswith(('beta', 'b')) else \
                0.8 if q.startswith(('rc', 'cr')) else 1.5 if q in ('final', 'ga', 'release') else 1
            out.append((rank, 0, q))
    out.append((1.5, 0, ''))
    return out


def strip(tag):
    return tag.split('}')[-1]


class Pom:
    def __init__(self, repo, g, a, v):
        data = fetch(repo, path_of(g, a, v, 'pom'))
        if data is None:
            raise KeyError(f'{g}:{a}:{v}')
        root = ET.fromstring(data)
        self.el = {strip(c.tag): c for c in root}
        self.props = {}
        self.managed = {}
        self.parent = None
        par = self.el.get('parent')
        if par is not None:
            pe = {strip(c.tag): (c.text or '').strip() for c in par}
            self.parent = Pom(repo, pe['groupId'], pe['artifactId'], pe['version'])
            self.props.update(self.parent.props)
            self.managed.update(self.parent.managed)
        self.g, self.a, self.v = g, a, v
        self.props.update({'project.groupId': g, 'project.artifactId': a, 'project.version': v, 'pom.version': v,
                           'version': v, 'project.parent.version': self.parent.v if self.parent else v,
                           'project.parent.groupId': self.parent.g if self.parent else g})
        if 'properties' in self.el:
            for c in self.el['properties']:
                self.props[strip(c.tag)] = (c.text or '').strip()
        self.packaging = self.text(self.el.get('packaging')) or 'jar'
        dm = self.el.get('dependencyManagement')
        if dm is not None:
            for ds in dm:
                for d in ds:
                    dd = self.dep(d)
                    if dd['scope'] == 'import' and dd['type'] == 'pom':
                        try:
                            self.managed.update(Pom(repo, dd['g'], dd['a'], self.clean(dd['v'])).managed)
                        except KeyError:
                            pass
                    else:
                        self.managed[(dd['g'], dd['a'])] = dd['v']
        self.deps = []
        if 'dependencies' in self.el:
            for d in self.el['dependencies']:
                dd = self.dep(d)
                if not dd['v']:
                    dd['v'] = self.managed.get((dd['g'], dd['a']), '')
                self.deps.append(dd)

    def text(self, e):
        if e is None or e.text is None:
            return ''
        s = e.text.strip()
        for _ in range(5):
            s2 = re.sub(r'\$\{([^}]+)\}', lambda m: self.props.get(m.group(1), m.group(0)), s)
            if s2 == s:
                break
            s = s2
        return s

    def dep(self, d):
        e = {strip(c.tag): c for c in d}
        return {'g': self.text(e.get('groupId')), 'a': self.text(e.get('artifactId')), 'v': self.text(e.get('version')),
                'scope': self.text(e.get('scope')) or 'compile', 'type': self.text(e.get('type')) or 'jar',
                'optional': self.text(e.get('optional')) == 'true', 'classifier': self.text(e.get('classifier'))}

    @staticmethod
    def clean(v):
        v = v.strip()
        if v.startswith(('[', '(')):
            lo = v.strip('[]()').split(',')[0].strip()
            return lo or v.strip('[]()').split(',')[-1].strip()
        return v


def platform_variant(repo, g, a, v):
    data = fetch(repo, path_of(g, a, v, 'module'))
    if not data:
        return None
    try:
        mod = json.loads(data)
    except ValueError:
        return None
    best = None
    for var in mod.get('variants', []):
        at = var.get('available-at')
        plat = var.get('attributes', {}).get('org.jetbrains.kotlin.platform.type')
        if at and plat in ('androidJvm', 'jvm'):
            cand = (at['group'], at['module'], at['version'])
            if plat == 'androidJvm' or best is None:
                best = cand if plat == 'androidJvm' or best is None else best
    return best


def main():
    repo = sys.argv[sys.argv.index('--repo') + 1]
    chosen = {}   # (g,a) -> version
    scope = {}    # (g,a) -> 'compile' | 'test'
    kind = {}
    done = set()

    def want(g, a, v, sc):
        key = (g, a)
        if f'{g}:{a}' in SKIP or g == 'com.android.support' or not v:
            return
        if key not in chosen or vkey(v) > vkey(chosen[key]):
            chosen[key] = v
        if scope.get(key) != 'compile':
            scope[key] = sc

    for sc, text in (('compile', ROOTS), ('test', TEST_ROOTS)):
        for line in text.split():
            g, a, v = line.split(':')
            want(g, a, v, sc)
    while True:
        todo = [(g, a, v) for (g, a), v in chosen.items() if (g, a, v, scope[(g, a)]) not in done]
        if not todo:
            break
        with concurrent.futures.ThreadPoolExecutor(16) as ex:
            poms = dict(zip(todo, ex.map(lambda t: load(repo, *t), todo)))
        for (g, a, v), (pom, plat) in poms.items():
            sc = scope[(g, a)]
            done.add((g, a, v, sc))
            if pom is None:
                print(f'warning: no POM for {g}:{a}:{v}', file=sys.stderr)
                kind[(g, a)] = None
                continue
            kind[(g, a)] = pom.packaging
            if plat:
                want(*plat, sc)
            for d in pom.deps:
                if d['optional'] or d['scope'] not in ('compile', 'runtime') or d['type'] not in ('jar', 'aar', ''):
                    continue
                want(d['g'], d['a'], Pom.clean(d['v']), sc)
    out = []
    for (g, a), v in sorted(chosen.items()):
        pk = kind.get((g, a))
        if pk is None:
            continue
        typ = 'aar' if pk == 'aar' else 'pom' if pk == 'pom' else 'jar'
        if typ == 'pom':
            continue
        if typ == 'jar' and not exists(repo, path_of(g, a, v, 'jar')):
            if exists(repo, path_of(g, a, v, 'aar')):
                typ = 'aar'
            else:
                continue
        lines = [f'<groupId>{g}</groupId>', f'<artifactId>{a}</artifactId>', f'<version>{v}</version>']
        if typ == 'aar':
            lines.append('<type>aar</type>')
        if scope[(g, a)] == 'test':
            lines.append('<scope>test</scope>')
        lines.append('<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>')
        out.append('    <dependency>' + ''.join(lines) + '</dependency>')
    pom_path = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', 'pom.xml')
    text = open(pom_path).read()
    begin, end = '<!-- deps:begin (tools/deps.py) -->', '<!-- deps:end -->'
    i, j = text.index(begin) + len(begin), text.index(end)
    open(pom_path, 'w').write(text[:i] + '\n' + '\n'.join(out) + '\n    ' + text[j:])
    print(f'{len(out)} dependencies written', file=sys.stderr)


def load(repo, g, a, v):
    try:
        return Pom(repo, g, a, v), platform_variant(repo, g, a, v)
    except KeyError:
        return None, None
    except ET.ParseError:
        return None, None


if __name__ == '__main__':
    main()
