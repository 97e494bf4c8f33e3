#!/usr/bin/env python3
"""Rewrite an AAR's res/ (compiled for aapt2) so that the old Debian aapt (v1, API 29) accepts it.
usage: fix-aar-res.py <res-dir>   (edits in place; run on an unpacked copy)
 - <id name="x"/>               -> <item type="id" name="x"/>
 - duplicate <attr> inside one <declare-styleable> -> dropped
 - <macro name="m">v</macro>    -> removed, and every @macro/m reference replaced by v
 - format= on <attr name="android:..."> removed; "@id/" -> "@+id/" outside values*; *-v30+ dirs dropped"""
import os, re, sys
res = sys.argv[1]
import shutil
# resource dirs for API >= 30 reference framework attrs/colors (android:lStar, system_neutral1_*) that
# the API-29 framework-res.apk lacks: drop them (the unqualified defaults are used instead)
for d in os.listdir(res):
    m = re.search(r'-v(\d+)(?:-|$)', d)
    if m and int(m.group(1)) >= 30:
        shutil.rmtree(os.path.join(res, d))
files = []
for dp, dn, fn in os.walk(res):
    files += [os.path.join(dp, f) for f in fn if f.endswith('.xml')]
macros = {}
MAC = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>\s*', re.S)
for f in files:
    s = open(f, encoding='utf-8').read()
    for m in MAC.finditer(s):
        macros[m.group(1)] = m.group(2).strip()
def expand(v, depth=0):
    m = re.fullmatch(r'@macro/([\w.]+)', v)
    return expand(macros[m.group(1)], depth + 1) if m and m.group(1) in macros and depth < 10 else v
DS = re.compile(r'(<declare-styleable\b[^>]*>)(.*?)(</declare-styleable>)', re.S)
def dedupe(m):
    seen, out = set(), []
    for part in re.split(r'(<attr\b[^>]*?/>|<attr\b[^>]*?>.*?</attr>)', m.group(2), flags=re.S):
        n = re.match(r'<attr\b[^>]*\bname="([^"]+)"', part)
        if n:
            if n.group(1) in seen: continue
            seen.add(n.group(1))
        out.append(part)
    return m.group(1) + ''.join(out) + m.group(3)
for f in files:
    s = open(f, encoding='utf-8').read(); o = s
    s = MAC.sub('', s)
    s = re.sub(r'@macro/([\w.]+)', lambda m: expand('@macro/' + m.group(1)), s)
    s = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
    s = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', s)
    if '<declare-styleable' in s: s = DS.sub(dedupe, s)
    # <attr name="android:x" format="..."/> inside a styleable is a re-definition for aapt v1
    s = re.sub(r'<attr\s+format="[^"]*"\s+name="(android:[^"]+)"', r'<attr name="\1"', s)
    s = re.sub(r'<attr\s+name="(android:[^"]+)"\s+format="[^"]*"', r'<attr name="\1"', s)
    # <dimen>30%</dimen>: aapt v1 rejects a fraction in <dimen>; aapt2 stores it as TYPE_FRACTION too
    s = re.sub(r'<dimen\s+name="([^"]+)"\s*>\s*(-?[0-9.]+%p?)\s*</dimen>',
               r'<item name="\1" type="dimen" format="fraction">\2</item>', s)
    # aapt2 accepts @id/x for an id declared nowhere else; aapt v1 wants @+id/x
    if os.sep + 'values' not in f:
        s = re.sub(r'"@id/', '"@+id/', s)
    if s != o: open(f, 'w', encoding='utf-8').write(s)
