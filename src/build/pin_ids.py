#!/usr/bin/env python3
"""Dev-time helper: rewrites src/main/res/values/public.xml and ids.xml from the committed R.java files.

public.xml pins every resource that src/main/res creates to its id in com/gartanix/viidoorplate/R.java
or com/gartanix/appbaselibrary/R.java; ids.xml declares every view id of those R classes.
Run it after adding a resource:  python3 src/build/pin_ids.py
"""
import os, re, glob

ROOT = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', 'main')
RES = os.path.join(ROOT, 'res')
R_FILES = ['java/com/gartanix/viidoorplate/R.java', 'java/com/gartanix/appbaselibrary/R.java']

committed = {}
for f in R_FILES:
    t = None
    for line in open(os.path.join(ROOT, f)):
        m = re.search(r'class (\w+) \{', line)
        if m and m.group(1) != 'R':
            t = m.group(1)
        m = re.search(r'static int (\w+) = (\d+);', line)
        if m and t:
            committed[(t, m.group(1))] = int(m.group(2))

created = set()
for f in glob.glob(os.path.join(RES, 'values*', '*.xml')):
    if os.path.basename(f) in ('public.xml', 'ids.xml'):
        continue
    for tag, name in re.findall(r'<(string|color|dimen|style|array|string-array|integer|bool|item type="\w+")\s+name="([^"]+)"', open(f).read()):
        tag = tag.split('"')[1] if tag.startswith('item') else tag.replace('string-array', 'array')
        created.add((tag, name.replace('.', '_'), name))
for d in glob.glob(os.path.join(RES, '*')):
    t = os.path.basename(d).split('-')[0]
    if t == 'values':
        continue
    for f in os.listdir(d):
        n = f.split('.')[0]
        created.add((t, n, n))
ids = sorted(n for (t, n) in committed if t == 'id')
for n in ids:
    created.add(('id', n, n))

lines = ['<?xml version="1.0" encoding="utf-8"?>',
         '<!-- Written by src/build/pin_ids.py: each resource the project creates, at its id in the committed R.java files. -->',
         '<resources>']
for (t, key, name) in sorted(created, key=lambda c: committed.get((c[0], c[1]), 0)):
    if (t, key) in committed:
        lines.append('    <public type="%s" name="%s" id="0x%08x" />' % (t, name, committed[(t, key)]))
lines.append('</resources>')
open(os.path.join(RES, 'values', 'public.xml'), 'w').write('\n'.join(lines) + '\n')
open(os.path.join(RES, 'values', 'ids.xml'), 'w').write(
    '<?xml version="1.0" encoding="utf-8"?>\n<!-- Written by src/build/pin_ids.py: the view ids of the committed R.java files. -->\n<resources>\n'
    + ''.join('    <item type="id" name="%s" />\n' % n for n in ids) + '</resources>\n')
print(len(lines) - 4, 'resources pinned,', len(ids), 'ids')
