#!/usr/bin/env python3
"""Builds the Bible search database src/main/assets/mybible/Bible_new2024 from the sample
chapter files of the reader (src/main/assets/mybible/<old|new>/<folder>/<chapter>.txt).

It is a plain SQLite file (the SQLCipher stand-in opens it through android.database.sqlite and
ignores the key), user_version 2, with the table the search reads by column position:
id, book_index (0..72), book_name, chapter_index (0-based), chapter_name, ayah_index (0-based),
ayah_name (the verse as shown), ayah_name_normalized (the verse through the same normalizer as
SearchResultActivity.ArabicNormalizer). Rows are inserted in Bible order.

Run from the project root: python3 scripts/make-bible-db.py
"""
import os
import re
import sqlite3

ASSETS = os.path.join(os.path.dirname(os.path.abspath(__file__)), "..", "src", "main", "assets")
DB = os.path.join(ASSETS, "mybible", "Bible_new2024")

# Deleted: U+0615..U+061A, U+06D6..U+06ED, U+0640, U+064B..U+065F, U+0670.
DELETE = re.compile("[\u0615-\u061a\u06d6-\u06ed\u0640\u064b-\u065f\u0670]")
MAP = str.maketrans({"\u0624": "\u0648", "\u0629": "\u0647", "\u064a": "\u0649", "\u0626": "\u0649",
                     "\u0622": "\u0627", "\u0623": "\u0627", "\u0625": "\u0627"})


def normalize(text):
    return DELETE.sub("", text).translate(MAP)


def read_lines(path):
    with open(path, encoding="utf-8") as f:
        return f.read().split("\n")


def main():
    names = read_lines(os.path.join(ASSETS, "biblenames.xml"))[:73]
    books = []  # (global index, testament folder, book folder)
    for testament, list_name in (("old", "OldAsfarName.txt"), ("new", "NewAsfarName.txt")):
        for line in read_lines(os.path.join(ASSETS, "mybible", testament, list_name)):
            if line.strip():
                books.append((len(books), testament, re.split(r"\s{2,}", line)[2].strip()))
    if os.path.exists(DB):
        os.remove(DB)
    db = sqlite3.connect(DB)
    db.execute("CREATE TABLE bible (id INTEGER PRIMARY KEY, book_index INTEGER, book_name TEXT, "
               "chapter_index INTEGER, chapter_name TEXT, ayah_index INTEGER, ayah_name TEXT, "
               "ayah_name_normalized TEXT)")
    for book_index, testament, folder in books:
        directory = os.path.join(ASSETS, "mybible", testament, folder)
        if not os.path.isdir(directory):
            continue
        chapters = sorted(int(f[:-4]) for f in os.listdir(directory) if f.endswith(".txt"))
        for chapter in chapters:
            verses = [v.strip() for v in read_lines(os.path.join(directory, "%d.txt" % chapter)) if v.strip()]
            for ayah_index, verse in enumerate(verses):
                db.execute("INSERT INTO bible (book_index, book_name, chapter_index, chapter_name, ayah_index, "
                           "ayah_name, ayah_name_normalized) VALUES (?, ?, ?, ?, ?, ?, ?)",
                           (book_index, names[book_index], chapter - 1, "الأصحاح %d" % chapter, ayah_index,
                            verse, normalize(verse)))
    db.execute("PRAGMA user_version = 2")
    db.commit()
    db.execute("VACUUM")
    db.close()


if __name__ == "__main__":
    main()
