#!/usr/bin/env python3
"""Stand-in for the app's servers, on this machine only: the catalogue server of a bundle
(ApiService), its bundle record (BundleApiService.getIptvApp) and the app's update check
(ApiAppService, api.php?getPackage). Everything it answers is read from a data file (data.json
beside this file unless another is given); playlists are served from static/, and every image
under /uploads/ is a plain solid-colour square.

    python3 stubs/server/server.py [--port 18086] [--data FILE]
"""
import argparse
import email.parser
import json
import os
import struct
import threading
import zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

HERE = os.path.dirname(os.path.abspath(__file__))


def page(items, query):
    """One page of items: offset/limit, narrowed first by q (a part of the name)."""
    text = query.get("q", [""])[0].lower()
    if text:
        items = [i for i in items if text in i["name"].lower()]
    offset = int(query.get("offset", ["0"])[0])
    limit = int(query.get("limit", ["21"])[0])
    return items[offset:offset + limit]


def result(datas, msg="ok", status=200):
    return {"status": status, "msg": msg, "datas": datas}


def png(name):
    """An 8x8 PNG of one colour, chosen from the file name."""
    seed = zlib.crc32(name.encode())
    rgb = bytes(((seed >> s) & 0x7F) + 0x40 for s in (0, 8, 16))
    raw = b"".join(b"\0" + rgb * 8 for _ in range(8))

    def chunk(kind, body):
        return struct.pack(">I", len(body)) + kind + body + struct.pack(">I", zlib.crc32(kind + body))

    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", 8, 8, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(raw)) + chunk(b"IEND", b""))


class Catalogue:
    def __init__(self, path):
        with open(path, encoding="utf-8") as f:
            self.data = json.load(f)
        self.views = {m["id"]: m.get("views", 0) for m in self.data["movies"]}
        self.lock = threading.Lock()

    def movies(self, query, order=None):
        movies = [dict(m, views=self.views[m["id"]]) for m in self.data["movies"]]
        genre = query.get("genre_id", [None])[0]
        if genre is not None:
            movies = [m for m in movies if int(genre) in m["genre_ids"]]
        if order == "featured":
            movies = [m for m in movies if m.get("featured")]
        elif order == "recent":
            movies = sorted(movies, key=lambda m: m["created_date"], reverse=True)
        return movies

    def get(self, path, query):
        d = self.data
        if path == "/getIpTvHome":
            movies = self.movies({})
            return result([{
                "featured_movies": [m for m in movies if m.get("featured")][:12],
                "newest_movies": sorted(movies, key=lambda m: m["created_date"], reverse=True)[:12],
                "series": d["series"][:12],
                "genres": d["genres"],
            }])
        if path == "/getMovies":
            return result(page(self.movies(query), query))
        if path == "/getFeaturedMovies":
            return result(page(self.movies(query, "featured"), query))
        if path == "/getRecentMovies":
            return result(page(self.movies(query, "recent"), query))
        if path == "/getGenres":
            return result(d["genres"])
        if path == "/getSeries":
            return result(page(d["series"], query))
        if path == "/getSeasons":
            series = int(query["series_id"][0])
            return result(page([s for s in d["seasons"] if s["series_id"] == series], query))
        if path == "/getEpisodes":
            season = int(query["season_id"][0])
            return result(page([e for e in d["episodes"] if e["season_id"] == season], query))
        if path == "/getIptvApp":
            return result([d["bundle"]])
        if path == "/api.php" and "getPackage" in query:
            return d["apps"].get(query.get("id_app", [""])[0], {})
        return None

    def post(self, path, parts):
        if path == "/resolveUrl":
            links = self.data["resolve"].get(parts.get("link_play")) or self.data["resolve"].get(parts.get("link_download"))
            if links is None:
                return result([], "unknown link", 404)
            return result([dict(links, lan=parts.get("lan"))])
        if path == "/updateMovieView":
            movie = int(parts["id"])
            with self.lock:
                if movie not in self.views:
                    return result([], "unknown movie", 404)
                self.views[movie] += int(parts.get("views") or 1)
                return result([], "views=%d" % self.views[movie])
        return None


class Handler(BaseHTTPRequestHandler):
    catalogue = None

    def answer(self, code, body, kind):
        self.send_response(code)
        self.send_header("Content-Type", kind)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def answer_json(self, value):
        if value is None:
            self.answer(404, b"not found", "text/plain")
        else:
            self.answer(200, json.dumps(value).encode(), "application/json")

    def do_GET(self):
        url = urlparse(self.path)
        if url.path.startswith("/uploads/"):
            return self.answer(200, png(url.path), "image/png")
        if url.path.startswith("/playlists/"):
            name = os.path.basename(url.path)
            file = os.path.join(HERE, "static", "playlists", name)
            if not os.path.isfile(file):
                return self.answer(404, b"not found", "text/plain")
            with open(file, "rb") as f:
                return self.answer(200, f.read(), "audio/x-mpegurl")
        self.answer_json(self.catalogue.get(url.path, parse_qs(url.query, keep_blank_values=True)))

    def do_POST(self):
        body = self.rfile.read(int(self.headers.get("Content-Length", 0)))
        message = email.parser.BytesParser().parsebytes(
            b"Content-Type: " + self.headers["Content-Type"].encode() + b"\r\n\r\n" + body)
        parts = {p.get_param("name", header="content-disposition"): p.get_payload(decode=True).decode()
                 for p in message.get_payload()} if message.is_multipart() else {}
        self.answer_json(self.catalogue.post(urlparse(self.path).path, parts))

    def log_message(self, fmt, *args):
        pass


def main():
    parser = argparse.ArgumentParser()
    parser.add_argument("--port", type=int, default=18086)
    parser.add_argument("--data", default=os.path.join(HERE, "data.json"))
    args = parser.parse_args()
    Handler.catalogue = Catalogue(args.data)
    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    print("stub server on http://127.0.0.1:%d/" % args.port, flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
