# Builds src/main/assets/poems.db (table poems) from Debian's fortunes-zh files
# in /usr/share/games/fortunes (UTF-8 .u8 files; records split by "%" lines;
# ANSI colour codes, also ones written out as text "^[[", are stripped):
# all of tang300 (唐诗) and song100 (宋词), then poems from chinese that name
# an author and a title, in file order, until there are >= 500 rows.
# Also writes the articles that ArticleModel names, one poem each as a small
# HTML fragment: src/main/assets/a1/tN.txt is the N-th poem of tang300 and
# b2/tN.txt the N-th of song100, N = 1..30.
# Usage, from the repo root: python3 tools/poems_db.py
import os, re, sqlite3
from html import escape

SRC, OUT = '/usr/share/games/fortunes/', 'src/main/assets/poems.db'

def records(name):
    text = open(SRC + name + '.u8', encoding='utf-8').read()
    text = re.sub(r'(\x1b|\^\[)\[[0-9;]*[A-Za-z]', '', text)
    return [[l.strip() for l in r.strip('\n').split('\n')]
            for r in re.split(r'(?m)^%[ \t]*$', text) if r.strip()]

def body(lines):
    return re.sub(r'\n{3,}', '\n\n', '\n'.join(lines)).strip()

def tang_song(ls):  # "[题目:]《title》[suffix]" / "作者[:：]name[（dates）]" / text
    m = re.match(r'(?:题目[:：])?《([^》]*)》(.*)', ls[0])
    return m[1] + m[2], re.sub(r'^作者[:：]|（.*', '', ls[1]), body(ls[2:])

def chinese(ls):
    m = re.match(r'--\s*([\u4e00-\u9fff·]+)\s*《([^》]+)》$', ls[-1])
    if m:  # text lines, then "-- 作者《题目》"
        return m[2], m[1], '', body(ls[:-1])
    if len(ls) > 2:
        t, a = re.match(r'\S*《([^》]+)》$', ls[0]), re.match(r'(\S+) +\S*[年月]', ls[1])
        if t and a:  # "[七律]《题目》" / "作者 日期" / text
            return t[1], a[1], '', body(ls[2:])
        d = re.match(r'\[(.)\]\s*(\S+)$', ls[1])
        if d and '《' not in ls[0]:  # "题目" / "[朝代] 作者" / text
            return ls[0], d[2], d[1], body(ls[2:])

rows = []
for name, kind, dynasty, folder in (('tang300', '唐诗', '唐', 'a1'), ('song100', '宋词', '宋', 'b2')):
    os.makedirs('src/main/assets/' + folder, exist_ok=True)
    n = 0
    for ls in records(name):
        title, writer, content = tang_song(ls)
        if title and content:
            rows.append((kind, title, writer, dynasty, content))
            n += 1
            if n <= 30:  # readAssetText drops newlines: the markup carries the breaks
                with open('src/main/assets/%s/t%d.txt' % (folder, n), 'w', encoding='utf-8') as f:
                    f.write('<h3>%s</h3>\n<p>%s</p>\n' % (escape(title), escape(writer)) + ''.join(
                        '<p>%s</p>\n' % escape(l) for l in content.split('\n') if l))
for ls in records('chinese'):
    if len(rows) >= 500:
        break
    p = chinese(ls)
    if p and p[0] and p[3]:
        rows.append(('诗词',) + p)

if os.path.exists(OUT):
    os.remove(OUT)
db = sqlite3.connect(OUT)
db.execute('CREATE TABLE poems (id INTEGER PRIMARY KEY AUTOINCREMENT, type TEXT, '
           'title TEXT, writer TEXT, dynasty TEXT, content TEXT)')
db.executemany('INSERT INTO poems (type, title, writer, dynasty, content) '
               'VALUES (?, ?, ?, ?, ?)', rows)
db.commit()
db.execute('VACUUM')
db.close()
print(len(rows), 'rows ->', OUT)
