#!/usr/bin/env python3
"""Walk the POM graph of Android libraries (AAR + jar) the way Gradle would, and print a
flattened, highest-version-wins list.  Maven itself cannot do this: Google's POMs mix
<type>aar</type> and untyped (=jar) references to the same AARs, and use [x] ranges.

usage: aar-graph.py [--pin g:a:v ...] g:a:v [g:a:v ...]
Fetches POMs with `mvn dependency:resolve` on a throw-away pom (one run per BFS level,
type=pom, all transitives excluded), reads them from ~/.m2, prints  g:a:v:packaging  lines."""
import os, re, subprocess, sys, tempfile, xml.etree.ElementTree as ET
M2 = os.path.expanduser('~/.m2/repository')
NS = '{http://maven.apache.org/POM/4.0.0}'

def vkey(v):
    parts = re.split(r'[.\-]', v)
    out = []
    for p in parts:
        out.append((1, int(p), '') if p.isdigit() else (0, 0, p))
    return out

def pom_path(g, a, v):
    return os.path.join(M2, *g.split('.'), a, v, f'{a}-{v}.pom')

def fetch(gavs):
    need = [x for x in gavs if not os.path.exists(pom_path(*x))]
    if not need: return
    deps = ''.join(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
                   f'<type>pom</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>'
                   f'</exclusion></exclusions></dependency>' for g, a, v in need)
    d = tempfile.mkdtemp()
    open(os.path.join(d, 'pom.xml'), 'w').write(
        '<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
        f'<groupId>x</groupId><artifactId>walk</artifactId><version>1</version><dependencies>{deps}</dependencies></project>')
    r = subprocess.run(['mvn', '-q', '-B', 'dependency:resolve', '-f', os.path.join(d, 'pom.xml')],
                       capture_output=True, text=True)
    if r.returncode:
        # fall back one by one so a single missing POM does not hide the rest
        for x in need:
            subprocess.run(['mvn', '-q', '-B', 'dependency:get', f'-Dartifact={x[0]}:{x[1]}:{x[2]}:pom',
                            '-Dtransitive=false'], capture_output=True)

def read(g, a, v):
    p = pom_path(g, a, v)
    if not os.path.exists(p):
        return None, []
    root = ET.parse(p).getroot()
    t = lambda e, n: (e.findtext(NS + n) or '').strip()
    pkg = t(root, 'packaging') or 'jar'
    out = []
    deps = root.find(NS + 'dependencies')
    for d in (deps if deps is not None else []):
        if t(d, 'scope') in ('test', 'provided', 'system') or t(d, 'optional') == 'true':
            continue
        ver = t(d, 'version').strip('[]()').split(',')[0]
        if not ver or '$' in ver:
            continue
        out.append((t(d, 'groupId'), t(d, 'artifactId'), ver))
    return pkg, out

def main(argv):
    pins, roots = {}, []
    it = iter(argv)
    for x in it:
        if x == '--pin':
            g, a, v = next(it).split(':'); pins[(g, a)] = v
        else:
            g, a, v = x.split(':'); roots.append((g, a, v))
    best, pkgs, frontier = {}, {}, roots
    while frontier:
        lvl = []
        for g, a, v in frontier:
            v = pins.get((g, a), v)
            if (g, a) not in best or vkey(v) > vkey(best[(g, a)]):
                best[(g, a)] = v; lvl.append((g, a, v))
        fetch(lvl)
        frontier = []
        for g, a, v in lvl:
            pkg, deps = read(g, a, v)
            pkgs[(g, a, v)] = pkg
            frontier += deps
    for (g, a), v in sorted(best.items()):
        print(f'{g}:{a}:{v}:{pkgs.get((g, a, v)) or "MISSING"}')

main(sys.argv[1:])
