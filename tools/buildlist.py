#!/usr/bin/env python3
"""Dev tool (run by tools/buildlist.sh): finds the largest set of the tree's Java and Kotlin files (src/main/java and
stubs) that compile together with javac and kotlinc, writes it into the pom's lists, and rewrites the README's last
section: the first-commit files left out of the build, one line each, with what their compile misses."""
import collections, concurrent.futures, os, re, shutil, subprocess, sys

CP = 'target/classes:' + open('target/jars-only.txt').read().strip()
KCP = open('target/kotlinc-cp.txt').read().strip()
PLUGIN = next(p for p in KCP.split(':') if 'compose-compiler-plugin' in p)
JAVA_ERR = re.compile(r'^(\S+\.java):\d+: error')
KT_ERR = re.compile(r'^(\S+\.kt):\d+:\d+: error')


def find(expr):
    return set(subprocess.run(f"find {expr} 2>/dev/null", shell=True, capture_output=True, text=True).stdout.split())


R = sorted(find("target/generated-sources/r -name '*.java'"))
STUB_KT = sorted(find("stubs -name '*.kt'"))


CRASHED = {}


def run(args, log):
    r = subprocess.run(args, capture_output=True, text=True)
    open(log, 'w').write(r.stdout + r.stderr)
    lines = (r.stdout + r.stderr).splitlines()
    # javac can stop without a word (exit 4, e.g. while attributing unnamed/ProtoWrapper.java)
    CRASHED[log] = r.returncode not in (0, 1)
    return lines


def kotlinc(kt, java, log='target/kotlinc.log'):
    shutil.rmtree('target/kout', ignore_errors=True)
    os.makedirs('target/kout')
    if not kt:
        return set()
    open('target/k-args.txt', 'w').write('\n'.join(sorted(kt) + STUB_KT + sorted(java) + R))
    lines = run(['java', '-Xmx6g', '-cp', KCP, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '-no-stdlib', '-no-reflect',
                 '-jvm-target', '17', '-Xplugin=' + PLUGIN, '-d', 'target/kout', '-cp', CP, '@target/k-args.txt'], log)
    return {m.group(1) for l in lines for m in [KT_ERR.match(l)] if m}


def javac(java, log='target/javac.log', out='target/jout'):
    args = out + '-args.txt'
    open(args, 'w').write('\n'.join(sorted(java) + R))
    shutil.rmtree(out, ignore_errors=True)
    lines = run(['javac', '-J-Xmx6g', '-nowarn', '-Xmaxerrs', '200000', '-proc:none', '-encoding', 'UTF-8', '-d',
                 out, '-cp', 'target/kout:' + CP, '@' + args], log)
    return {m.group(1) for l in lines for m in [JAVA_ERR.match(l)] if m}


def java_closure(start):
    java = set(start)
    while True:
        bad = javac(java) & java
        if not bad and CRASHED['target/javac.log']:
            sys.exit('javac stopped without naming a file: see target/javac.log')
        if not bad:
            return java
        java -= bad


ALL_JAVA = find("src/main/java stubs -name '*.java'")
ALL_KT = find("src/main/java -name '*.kt'")
# Shrink from the whole tree: Kotlin first (kotlinc reads the Java only for declarations, so Java<->Kotlin cycles
# stay in), then Java against the compiled Kotlin, until both compile.
java, kt = set(ALL_JAVA), set(ALL_KT)
while True:
    while True:
        bad = kotlinc(kt, java) & kt
        print(f'kotlin: {len(kt)} files, {len(bad)} failing', file=sys.stderr)
        if not bad:
            break
        kt -= bad
    before = len(java)
    java = java_closure(java)
    print(f'java: {len(java)} files', file=sys.stderr)
    if len(java) == before:
        break
files = java | kt

# the pom's lists
includes = sorted(f[len('src/main/java/'):] for f in java if f.startswith('src/main/java/')) + \
    sorted(f[len('stubs/'):] for f in java if f.startswith('stubs/'))
pom = open('pom.xml').read()


def put(text, begin, end, lines, indent):
    i, j = text.index(begin) + len(begin), text.index(end)
    return text[:i] + '\n' + ''.join(indent + l + '\n' for l in lines) + indent + text[j:]


pom = put(pom, '<!-- java:begin (first-commit Java files in the build) -->', '<!-- java:end -->',
          [f'<include>{f}</include>' for f in includes] or ['<include>nothing</include>'], ' ' * 16)
pom = put(pom, '<!-- kotlin:begin (first-commit files in the build) -->', '<!-- kotlin:end -->',
          [f'<sourceDir>${{project.basedir}}/{f}</sourceDir>' for f in sorted(kt) + sorted(java)], ' ' * 16)
open('pom.xml', 'w').write(pom)
print(f'{len(java)} Java and {len(kt)} Kotlin files in the build', file=sys.stderr)

# the README's list: why each first-commit file is left out. The left-out Java files are compiled in chunks, each
# with the build's files alongside (a whole-tree javac stops without a word at one file and hides the errors of the
# files after it); Kotlin over the whole tree.
left = sorted(ALL_JAVA - java)
logs, stops = [], []


def chunk_errors(files, name):
    """javac of the build's files with these left-out ones; where javac stops without a word, halve the chunk
    until the file it stops at stands alone."""
    log = f'target/javac-{name}.log'
    javac(java | set(files), log, f'target/jout-{name}')
    shutil.rmtree(f'target/jout-{name}', ignore_errors=True)
    if not CRASHED[log]:
        logs.append((log, set(files)))
    elif len(files) == 1:
        stops.append(files[0])
    else:
        chunk_errors(files[:len(files) // 2], name + 'a')
        chunk_errors(files[len(files) // 2:], name + 'b')


with concurrent.futures.ThreadPoolExecutor(2) as pool:
    list(pool.map(lambda c: chunk_errors(left[c:c + 40], f'chunk{c // 40}'), range(0, len(left), 40)))
kotlinc(ALL_KT, ALL_JAVA, 'target/kotlinc-all.log')
why, count = collections.defaultdict(list), collections.Counter()
for log, own in logs + [('target/kotlinc-all.log', ALL_KT - kt)]:
    lines = open(log, errors='replace').read().splitlines()
    for i, l in enumerate(lines):
        m = re.match(r'^(\S+\.(?:java|kt)):\d+(?::\d+)?: error:? (.*)$', l)
        if not m or m.group(1) not in own:
            continue
        f, msg = m.group(1), m.group(2)
        count[f] += 1
        name = None
        if msg.startswith('cannot find symbol'):
            for j in range(i + 1, min(i + 5, len(lines))):
                s = re.match(r'\s*symbol:\s+(?:class|variable|method)\s+(\S+)', lines[j])
                if s:
                    name = s.group(1).split('(')[0]
                    break
        elif 'does not exist' in msg:
            name = re.sub(r'^package (\S+) does not exist.*', r'\1', msg)
        else:
            u = re.search(r"unresolved reference '?([A-Za-z0-9_]+)", msg)
            name = u.group(1) if u else None
        if name and name not in why[f]:
            why[f].append(name)
first = set(subprocess.run(['git', 'ls-tree', '-r', '--name-only', subprocess.run(
    ['git', 'rev-list', '--max-parents=0', 'HEAD'], capture_output=True, text=True).stdout.split()[0], 'src/main/java'],
    capture_output=True, text=True).stdout.split())
out = []
for f in sorted(first & (ALL_JAVA | ALL_KT)):
    if f in files:
        continue
    name = f[len('src/main/java/'):]
    if f in stops:
        out.append(f'- `{name}`: javac stops without a word (exit 4) while compiling it')
    elif count[f]:
        names = ', '.join(why[f][:4]) + (' ...' if len(why[f]) > 4 else '')
        out.append(f'- `{name}`: {count[f]} errors' + (f'; missing {names}' if names else ''))
    else:
        out.append(f'- `{name}`: compiles, but uses files that are not in the build yet')
readme = open('README.md').read()
head = '## First-commit files left out of the build'
readme = readme[:readme.index(head)] if head in readme else readme
readme = readme.rstrip('\n') + f'\n\n{head}\n\n' + (f'{len(out)} files, each with what its compile misses (javac/kotlinc ' \
    'over the whole tree; `tools/buildlist.sh` rewrites this list and the pom\'s):\n\n' + '\n'.join(out) if out else
    'None: every first-commit file compiles in the build (`tools/buildlist.sh` rewrites this section and the pom\'s ' \
    'lists).') + '\n'
open('README.md', 'w').write(readme)
print(f'{len(out)} first-commit files left out', file=sys.stderr)
