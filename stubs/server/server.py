# Stand-in for the app's REST server: serves answers computed from data.json
# (in this folder). Python 3 standard library only.
# Usage: python3 stubs/server/server.py [port]   (default 8080, binds 127.0.0.1)
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

HERE = os.path.dirname(os.path.abspath(__file__))
with open(os.path.join(HERE, "data.json"), encoding="utf-8") as f:
    DATA = json.load(f)

PARAMS = DATA["parameters"]
AREAS = {a["code"]: a for a in DATA["areas"]}
GROUP_OF = {c["id"]: c["group"] for c in DATA["companies"]}
SITES = sorted(DATA["sites"], key=lambda s: s["id"])
SITE_FIELDS = ("id", "name", "area_code", "company_id", "status", "address", "description")


class BadRequest(Exception):
    pass


def num(v):
    return round(float(v), 2)


def area_chain(code):
    chain = []
    while code:
        chain.append(code)
        code = AREAS[code]["parent"] if code in AREAS else ""
    return chain


def sites_where(area_code=None, company_id=None, status=None, key=None, site_id=None):
    out = []
    for s in SITES:
        if site_id is not None and s["id"] != site_id:
            continue
        if area_code is not None and area_code not in area_chain(s["area_code"]):
            continue
        if company_id is not None and company_id not in (s["company_id"], GROUP_OF.get(s["company_id"])):
            continue
        if status and s["status"] != status:
            continue
        if key is not None and key not in s["name"]:
            continue
        out.append(s)
    return out


def counts(sites):
    st = [s["status"] for s in sites]
    return {"total": len(st), "online": st.count(1), "offline": st.count(2), "alarmed": st.count(3)}


def records(site):
    return sorted(site["records"], key=lambda r: r[0])


def param_rows(sites, key=None, start=None, end=None):
    rows = []
    for s in sites:
        for rec in records(s):
            if (start and rec[0] < start) or (end and rec[0] > end):
                continue
            for i, p in enumerate(PARAMS):
                if key is None or p["key"] == key:
                    rows.append({"site_id": s["id"], "key": p["key"], "time": rec[0], "value": num(rec[i + 1])})
    return rows


def site_statistic(site):
    latest = max(site["records"], key=lambda r: r[0]) if site["records"] else None
    return {"updated_at": site["updated_at"],
            "parameters": [{"key": p["key"], "value": str(num(latest[i + 1])) if latest else "", "symbol": p["symbol"]}
                           for i, p in enumerate(PARAMS)]}


# ---- endpoints; q is a function: q(name) -> str or None, q(name, int) -> int or None

def statistic(q):
    return counts(SITES)


def site_list(q):
    sites = sites_where(area_code=q("area_code"), company_id=q("company_id", int),
                        status=q("status", int), key=q("key"))
    offset = max(q("offset", int) or 0, 0)
    limit = q("limit", int)
    limit = 30 if limit is None else max(limit, 0)
    out = []
    for s in sites[offset:offset + limit]:
        item = {f: s[f] for f in SITE_FIELDS}
        if q("statistic") == "1":
            item["statistic"] = site_statistic(s)
        out.append(item)
    return out


def area_list(q):
    parent = q("parent_code") or ""
    return [{"code": a["code"], "name": a["name"], "statistic": counts(sites_where(area_code=a["code"]))}
            for a in DATA["areas"] if a["parent"] == parent]


def company_list(q):
    parent = q("parent_id", int) or 0
    if parent == 0:
        return [{"id": g["id"], "name": g["name"], "type": 2, "statistic": counts(sites_where(company_id=g["id"]))}
                for g in DATA["groups"]]
    return [{"id": c["id"], "name": c["name"], "type": 1, "statistic": counts(sites_where(company_id=c["id"]))}
            for c in DATA["companies"] if c["group"] == parent]


def statement(q):
    site_id = q("site_id", int)
    sites = sites_where(site_id=site_id, area_code=None if site_id is not None else q("area_code"))
    totals = {}
    for s in sites:
        for rec in s["records"]:
            totals[rec[0]] = totals.get(rec[0], 0) + rec[1]
    return [{"site_id": site_id or 0, "key": PARAMS[0]["key"], "time": t, "value": num(totals[t])}
            for t in sorted(totals)]


def one_site(q, name="site_id"):
    sid = q(name, int)
    return [] if sid is None else sites_where(site_id=sid)


def record_list(q):
    return param_rows(one_site(q))


def artwork(q):
    out = []
    for s in one_site(q):
        recs = records(s)
        for i, p in enumerate(PARAMS):
            vals = [r[i + 1] for r in recs]
            out.append({"site_id": s["id"], "key": p["key"], "time": recs[-1][0] if recs else "",
                        "value": num(sum(vals) / len(vals)) if vals else 0.0})
    return out


def compare(q):
    rows = []
    for name in ("site1", "site2"):
        rows += param_rows(one_site(q, name), q("key"), q("start"), q("end"))
    return rows


ROUTES = {
    "/v1.0/admin/statistic": statistic,
    "/v1.0/admin/site": site_list,
    "/v1.0/admin/area": area_list,
    "/v1.0/admin/company": company_list,
    "/v1.0/admin/statement": statement,
    "/v1.0/admin/record": record_list,
    "/v1.0/admin/artwork": artwork,
    "/v1.0/admin/compare": compare,
}


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlsplit(self.path)
        query = parse_qs(url.query)  # drops empty values, so they count as not given

        def q(name, kind=str):
            value = query.get(name, [None])[0]
            if value is None or kind is str:
                return value
            try:
                return int(value)
            except ValueError:
                raise BadRequest(name)

        handler = ROUTES.get(url.path.rstrip("/"))
        if handler is None:
            return self.reply(404, None)
        try:
            self.reply(200, handler(q))
        except BadRequest:
            self.reply(400, None)

    def reply(self, status, data):
        body = json.dumps({"code": 0 if status == 200 else status, "data": data}, ensure_ascii=False).encode("utf-8")
        self.send_response(status)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def log_message(self, format, *args):
        pass


def main():
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8080
    server = ThreadingHTTPServer(("127.0.0.1", port), Handler)
    print(f"listening on 127.0.0.1:{port}", flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
