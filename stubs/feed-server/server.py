#!/usr/bin/env python3
"""The feed server: a stand-in for the app's backend (the /Admin/... paths that the fragments
request), for the live-matches page that com.fenrazo.livesoccer.LiveScore reads, and
for the ad settings that com.fenrazo.online_ad_manager fetches. Every answer is computed from one
data file (data.json beside this file is a sample); images are one plain placeholder.

Usage: server.py DATA_FILE  (http on 127.0.0.1:80). `start` beside this file runs it.
"""
import html, json, os, sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

DATA = sys.argv[1]
PLACEHOLDER = os.path.join(os.path.dirname(os.path.abspath(__file__)), "placeholder.png")
MATCH_PAGE = ('<div class="match"><span class="league">{league}</span> <span class="time">{time}</span> '
              '<span class="status">{status}</span> <a class="href" href="{href}"><img class="home-flag" '
              'src="{home_flag}"><span class="home-name">{home_name}</span> - <span class="away-name">'
              '{away_name}</span><img class="away-flag" src="{away_flag}"></a> <a class="stream" href="{link}">'
              'Watch</a></div>\n')


def matches(data):
    return [match for day in data["dates"] for match in day["matches"]]


def answer(path, query, data):
    """(content type, body) for a request, or None for 404."""
    def one(name):
        return query.get(name, [""])[0]

    if path == "/Admin/live/index.php":
        return [{k: v for k, v in fixture.items() if k != "id"} for fixture in data["fixtures"] if fixture["id"] == one("id")]
    if path == "/Admin/Upload/live.json":
        return data["live_tv"]
    if path == "/Admin/Upload/history.json":
        return data["highlights"]
    if path == "/Admin/score/index.php":
        return {"link%d" % (3 + i): day["link"] for i, day in enumerate(data["dates"])}
    if path == "/Admin/score/score.php":
        for day in data["dates"]:
            if day["link"] == one("url"):
                return [{k: v for k, v in match.items() if k not in ("home", "away")} for match in day["matches"]]
    if path in ("/Admin/score/hometeam.php", "/Admin/score/awayteam.php"):
        for match in matches(data):
            if match["match"] == one("url"):
                return match["home" if "home" in path else "away"]
    if path == "/Admin/ads.php":
        return data["ads"]
    if path == "/livescore/":
        rows = "".join(MATCH_PAGE.format(**{k: html.escape(v) for k, v in m.items()}) for m in data["livescore"])
        return "text/html", "<!DOCTYPE html>\n<html><head><title>Live</title></head><body>\n%s</body></html>\n" % rows
    return None


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlsplit(self.path)
        if url.path.startswith("/images/"):
            with open(PLACEHOLDER, "rb") as f:
                return self.send("image/png", f.read())
        with open(DATA, encoding="utf-8") as f:
            data = json.load(f)
        result = answer(url.path, parse_qs(url.query), data)
        if result is None:
            return self.send("text/plain", b"not found\n", 404)
        if isinstance(result, tuple):
            return self.send(result[0], result[1].encode())
        self.send("application/json", json.dumps(result).encode())

    def send(self, content_type, body, status=200):
        self.send_response(status)
        self.send_header("Content-Type", content_type + "; charset=utf-8" if content_type.startswith("text") else content_type)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


def main():
    ThreadingHTTPServer(("127.0.0.1", 80), Handler).serve_forever()


if __name__ == "__main__":
    main()
