#!/usr/bin/env python3
# Stand-in for the app's backend server, the bank payment gateway and the SMS service.
# Serves every ApiService call under /api/ from in-memory state seeded from seed.json (reseeded
# by POST /test/reset), the gateway page /pay (always answers unpaid), the bill PDFs under
# /files/ and the slider images under /api/slides/. The login SMS code is printed on stdout and
# readable at GET /test/sms?phone=... Until the next reset, POST /test/fail?status=500 answers
# each /api/ call with that HTTP status (and /files/ with 500); status=drop closes the
# connection unanswered. Python 3 standard library only.
import argparse, copy, datetime, json, os, re, secrets, random, shutil, signal, struct, sys
import tempfile, threading, urllib.parse, zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

HERE = os.path.dirname(os.path.abspath(__file__))
FILES = os.path.join(HERE, "files")
LOAD_FIELDS = ["origin", "destination", "cargo", "weight", "bargir", "packaging", "category", "loadDate",
               "unloadDate", "price", "driverPrice", "company", "value", "traffic", "extra", "rent", "rate",
               "ownerName", "sender", "senderPhone", "receiver", "receiverPhone", "companyAddress", "companyPhone"]
BILL_FIELDS = ["id", "ownerName", "amount", "origin", "destination", "company", "tahvil", "filePath"]
USER_FIELDS = ["id", "apiKey", "profileStatus", "verificationId", "name", "family", "phone", "plak", "bargir"]
FAIL = {"result": "fuiler"}
DONE = {"result": "done"}

lock = threading.RLock()
state = {}
slides = {}
upload_dir = None


def png(w, h, rgb):
    """A w x h PNG: the colour with a lighter band across the middle."""
    light = bytes(min(255, c + 90) for c in rgb)
    rows = b"".join(b"\0" + (light if h // 3 <= y < 2 * h // 3 else bytes(rgb)) * w for y in range(h))
    chunk = lambda t, d: struct.pack(">I", len(d)) + t + d + struct.pack(">I", zlib.crc32(t + d))
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", w, h, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(rows, 9)) + chunk(b"IEND", b""))


def reset():
    global upload_dir
    with open(os.path.join(HERE, "seed.json"), encoding="utf-8") as f:
        seed = json.load(f)
    with lock:
        if upload_dir:
            shutil.rmtree(upload_dir, ignore_errors=True)
        upload_dir = tempfile.mkdtemp(prefix="driver-stub-uploads-")
        state.clear()
        state.update(copy.deepcopy(seed))
        state["payments"] = []
        state.setdefault("sms", {})
        for d in state["drivers"]:
            for k, v in (("offers", {}), ("uploads", {}), ("receipts", []), ("locations", []), ("transactions", [])):
                d.setdefault(k, v)
        slides.clear()
        slides.update({s["name"]: png(320, 160, s["color"]) for s in state["sliders"]})


def jalali(day=None):
    """Today's (or the given date's) Persian calendar date as YYYY/MM/DD."""
    day = day or datetime.date.today()
    gy, gm, gd = day.year, day.month, day.day
    gy2 = gy + 1 if gm > 2 else gy
    days = (355666 + 365 * gy + (gy2 + 3) // 4 - (gy2 + 99) // 100 + (gy2 + 399) // 400 + gd
            + [0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334][gm - 1])
    jy = -1595 + 33 * (days // 12053)
    days %= 12053
    jy += 4 * (days // 1461)
    days %= 1461
    if days > 365:
        jy += (days - 1) // 365
        days = (days - 1) % 365
    jm, jd = (1 + days // 31, 1 + days % 31) if days < 186 else (7 + (days - 186) // 30, 1 + (days - 186) % 30)
    return f"{jy}/{jm:02d}/{jd:02d}"


def f32(x):
    return struct.unpack("f", struct.pack("f", x))[0]


def load_total(load):
    """rent * rate as the app computes it: (int) (Integer.parseInt(rent) * Float.parseFloat(rate))."""
    return int(f32(f32(int(load["rent"])) * f32(float(load["rate"]))))


def driver_by(field, value):
    return next((d for d in state["drivers"] if value and d.get(field) == value), None)


def load_by(load_id):
    return next((l for l in state["loads"] if str(l["id"]) == str(load_id)), None)


def load_json(load, driver):
    out = {"id": load["id"]}
    out.update({k: str(load.get(k, "")) for k in LOAD_FIELDS})
    offer = driver["offers"].get(str(load["id"])) if driver else None
    out["driverPrice"] = offer["price"] if offer else ""
    return out


def user_json(d):
    return {k: (d.get(k, 0) if k in ("profileStatus", "verificationId") else d.get(k, "")) for k in USER_FIELDS}


def transaction(d, kind, amount, description):
    d["transactions"].append({"type": kind, "amount": str(amount), "description": description, "date": jalali()})


def load_description(load):
    return f"پرداخت کرایه بار {load['origin']} به {load['destination']}"


def store_upload(d, field, filename, data):
    name = re.sub(r"[^\w.-]", "_", urllib.parse.unquote_plus(filename))[-60:] or "file"
    path = os.path.join(upload_dir, f"{d['id']}_{field}_{secrets.token_hex(3)}_{name}")
    with open(path, "wb") as f:
        f.write(data)
    return {"filename": urllib.parse.unquote_plus(filename), "path": path, "size": len(data)}


# ---- /api/ endpoints: each takes (form fields, uploaded files) and returns the JSON reply ----

def contact_us(f, files):
    return {"contact": [state["contact"]]}


def profile_status(f, files):
    d = driver_by("id", f.get("user_id"))
    return {"result": str(d["profileStatus"])} if d else FAIL


def regulation(f, files):
    text = state["regulations"].get(f.get("type", ""))
    return {"result": text} if text is not None else FAIL


def pay_bills(f, files):
    d = driver_by("id", f.get("user_id"))
    if not d:
        return FAIL
    return {"loads": [load_json(l, d) for l in state["loads"] if l["status"] == "won" and l.get("driverId") == d["id"]]}


def upload_avatar(f, files):
    d = driver_by("apiKey", f.get("api_key"))
    if not d or not files.get("imgAvatar", ("", b""))[1]:
        return FAIL
    d["uploads"]["imgAvatar"] = store_upload(d, "imgAvatar", *files["imgAvatar"])
    return DONE


def upload_license(f, files):
    d = driver_by("apiKey", f.get("api_key"))
    names = ("img_kartsabz", "img_emza")
    if not d:
        return FAIL
    if f.get("license_upload") == "1":
        if not all(files.get(n, ("", b""))[1] for n in names):
            return FAIL
        for n in names:
            d["uploads"][n] = store_upload(d, n, *files[n])
    elif f.get("license_upload") != "0" or not all(n in d["uploads"] for n in names):
        return FAIL
    d["profileStatus"] = 3
    return DONE


def upload_receipt(f, files):
    d = driver_by("apiKey", f.get("api_key"))
    if not d or not files.get("imgreceipt", ("", b""))[1]:
        return FAIL
    d["receipts"].append(dict(store_upload(d, "imgreceipt", *files["imgreceipt"]), status="pending", date=jalali()))
    return DONE


def handover(f, files):
    d = driver_by("apiKey", f.get("api_key"))
    bill = next((b for b in state["bills"] if d and str(b["id"]) == f.get("id") and b["driverId"] == d["id"]), None)
    if not bill or bill["delivered"]:
        return FAIL
    bill["delivered"] = True
    return DONE


def login(f, files):
    phone = f.get("username", "")
    if f.get("api_key") != state["appKey"] or not re.fullmatch(r"09\d{9}", phone):
        return FAIL
    if not driver_by("phone", phone):
        new_id = str(max([int(d["id"]) for d in state["drivers"]] + [0]) + 1)
        state["drivers"].append({"id": new_id, "apiKey": secrets.token_hex(16), "phone": phone, "profileStatus": 0,
                                 "verificationId": 0, "name": "", "family": "", "plak": "", "bargir": "", "balance": 0,
                                 "offers": {}, "uploads": {}, "receipts": [], "locations": [], "transactions": []})
    code = str(random.randint(1000, 9999))
    state["sms"][phone] = code
    print(f"SMS to {phone}: {code}", flush=True)
    return {"result": code}


def check_login(f, files):
    phone, code = f.get("username", ""), f.get("code", "")
    d = driver_by("phone", phone)
    ok = d and code and state["sms"].get(phone) == code
    return {"user": user_json(d) if ok else None}


def verification(f, files):
    d, code, kind = driver_by("apiKey", f.get("api_key")), f.get("code", "").strip(), f.get("type")
    if not d or not code or kind not in ("0", "1"):
        return FAIL
    found = state["registry"]["nationalIds" if kind == "0" else "novs"].get(code)
    if not found:
        return {"result": "error_sazman"}
    d.update(found)
    d["nationalId" if kind == "0" else "nov"] = code
    d["profileStatus"] = max(d["profileStatus"], 1 if kind == "0" else 2)
    d["verificationId"] = random.randint(10000, 99999)
    return {"result": str(d["verificationId"])}


def bargirs(f, files):
    return {"bargirs": state["bargirs"]} if driver_by("apiKey", f.get("api_key")) else FAIL


def sliders(f, files):
    return {"sliders": [{"imagePath": "slides/" + s["name"]} for s in state["sliders"]]}


def loads(f, files):
    d, search, filt = driver_by("apiKey", f.get("api_key")), f.get("search", "").strip().casefold(), f.get("filter")
    if not d or filt not in ("1", "2"):
        return FAIL
    found = [l for l in state["loads"] if l["status"] == "open"
             and (filt == "1" or str(l["id"]) in d["offers"])
             and any(search in str(l.get(k, "")).casefold() for k in ("origin", "destination", "cargo", "company"))]
    return {"loads": [load_json(l, d) for l in found]}


def send_request(f, files):
    d, load = driver_by("apiKey", f.get("api_key")), load_by(f.get("id_load"))
    price = re.sub(r"[,\s٬]", "", f.get("price", ""))
    if not d or not load or load["status"] != "open" or (price and not price.isdigit()):
        return FAIL
    d["offers"][str(load["id"])] = {"price": price or str(load.get("price", "")), "tonage": f.get("tonage", ""),
                                    "listedFare": not price}
    return DONE


def cancel_request(f, files):
    d = driver_by("apiKey", f.get("api_key"))
    if not d or d["offers"].pop(f.get("id_load", ""), None) is None:
        return FAIL
    return DONE


def active_loads(f, files):
    d = driver_by("apiKey", f.get("api_key"))
    if not d:
        return FAIL
    return {"loads": [load_json(l, d) for l in state["loads"] if l["status"] == "active" and l.get("driverId") == d["id"]]}


def bills(f, files):
    d = driver_by("apiKey", f.get("api_key"))
    if not d:
        return FAIL
    return {"bills": [{k: b[k] for k in BILL_FIELDS} for b in state["bills"] if b["driverId"] == d["id"] and not b["delivered"]]}


def wallet(f, files):
    d = driver_by("apiKey", f.get("api_key"))
    if not d or f.get("type") not in ("0", "1"):
        return FAIL
    items = [{k: t[k] for k in ("amount", "description", "date")} for t in reversed(d["transactions"]) if str(t["type"]) == f["type"]]
    return {"balance": str(d["balance"]), "transactions": items}


def wallet_pay(f, files):
    d, load = driver_by("apiKey", f.get("api_key")), load_by(f.get("id_load"))
    if not d or not load or load["status"] != "won" or load.get("driverId") != d["id"]:
        return FAIL
    total = load_total(load)
    if d["balance"] < total:
        return {"result": "low"}
    d["balance"] -= total
    load["status"] = "active"
    transaction(d, 1, total, load_description(load))
    return DONE


def location(f, files):
    d = driver_by("apiKey", f.get("api_key"))
    try:
        lat, lng = float(f.get("lat")), float(f.get("lng"))
    except (TypeError, ValueError):
        return FAIL
    if not d:
        return FAIL
    d["locations"].append({"lat": lat, "lng": lng, "time": datetime.datetime.now().isoformat(timespec="seconds")})
    return DONE


API = {"contact_us": ("GET", contact_us), "sliders": ("GET", sliders)}
API.update({fn.__name__: ("POST", fn) for fn in (
    profile_status, regulation, pay_bills, upload_avatar, upload_license, upload_receipt, handover, login,
    check_login, verification, bargirs, loads, send_request, cancel_request, active_loads, bills, wallet,
    wallet_pay, location)})


# ---- gateway and test hooks ----

def pay_page(q):
    """Bank gateway stand-in: records the payment and always answers unpaid."""
    d = driver_by("apiKey", q.get("api_key"))
    kind, load, amount = q.get("type_pay"), load_by(q.get("id_load")), q.get("amount", "")
    valid = bool(d) and ((kind == "1" and load is not None and load["status"] == "won" and load.get("driverId") == d["id"])
                         or (kind == "2" and amount.isdigit() and int(amount) > 0))
    state["payments"].append({"id": len(state["payments"]) + 1, "id_load": q.get("id_load", ""), "api_key": q.get("api_key", ""),
                              "type_pay": kind or "", "amount": amount, "status": "pending" if valid else "rejected"})


def mark_paid():
    pay = next((p for p in reversed(state["payments"]) if p["status"] == "pending"), None)
    if not pay:
        return FAIL
    d, pay["status"] = driver_by("apiKey", pay["api_key"]), "paid"
    if pay["type_pay"] == "1":
        load = load_by(pay["id_load"])
        if load["status"] != "won":
            pay["status"] = "rejected"
            return FAIL
        amount, desc, tag = load_total(load), load_description(load), "load"
        load["status"] = "active"
        transaction(d, 1, amount, desc)
    else:
        amount, desc, tag = int(pay["amount"]), "افزایش موجودی کیف پول", "w"
        d["balance"] += amount
        transaction(d, 0, amount, desc)
    return {"result": "done", "link": f"switchback_exampledriver://{amount}*{desc.replace(' ', '#')}*{jalali()}*{tag}"}


def parse_multipart(ctype, body):
    m = re.search(r'boundary="?([^";]+)"?', ctype)
    fields, files = {}, {}
    if not m:
        return fields, files
    for part in body.split(b"--" + m.group(1).encode())[1:-1]:
        head, _, data = part.removeprefix(b"\r\n").partition(b"\r\n\r\n")
        head = head.decode("utf-8", "replace")
        name, fname = re.search(r';\s*name="([^"]*)"', head), re.search(r';\s*filename="([^"]*)"', head)
        if not name:
            continue
        data = data.removesuffix(b"\r\n")
        if fname:
            files[name.group(1)] = (fname.group(1), data)
        else:
            fields[name.group(1)] = data.decode("utf-8", "replace")
    return fields, files


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"
    verbose = False

    def log_message(self, fmt, *args):
        if self.verbose:
            sys.stderr.write("%s %s\n" % (self.address_string(), fmt % args))

    def send(self, code, body, ctype="application/json; charset=utf-8", headers=()):
        if not isinstance(body, bytes):
            body = json.dumps(body, ensure_ascii=False).encode("utf-8")
        self.send_response(code)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(body)))
        for k, v in headers:
            self.send_header(k, v)
        self.end_headers()
        if self.command != "HEAD":
            self.wfile.write(body)

    def do_GET(self):
        self.handle_request()

    def do_POST(self):
        self.handle_request()

    def handle_request(self):
        url = urllib.parse.urlsplit(self.path)
        path = urllib.parse.unquote(url.path)
        query = {k: v[0] for k, v in urllib.parse.parse_qs(url.query, keep_blank_values=True).items()}
        body = self.rfile.read(int(self.headers.get("Content-Length") or 0))
        get, post = self.command == "GET", self.command == "POST"
        with lock:
            if path.startswith("/api/slides/") and get:
                image = slides.get(path[len("/api/slides/"):])
                return self.send(200, image, "image/png") if image else self.send(404, FAIL)
            if path.startswith("/api/"):
                if state.get("fail") == "drop":
                    self.close_connection = True
                    return
                if state.get("fail"):
                    return self.send(int(state["fail"]), FAIL)
                method, fn = API.get(path[len("/api/"):], (None, None))
                if not fn:
                    return self.send(404, FAIL)
                if method != self.command:
                    return self.send(405, FAIL)
                ctype = self.headers.get("Content-Type", "")
                if ctype.startswith("multipart/form-data"):
                    form, files = parse_multipart(ctype, body)
                else:
                    form, files = {k: v[0] for k, v in urllib.parse.parse_qs(
                        body.decode("utf-8", "replace"), keep_blank_values=True).items()}, {}
                return self.send(200, fn(form, files))
            if path.startswith("/files/") and get:
                if state.get("fail"):
                    return self.send(500, FAIL)
                name = path[len("/files/"):]
                full = os.path.join(FILES, name)
                if "/" in name or name.startswith(".") or not os.path.isfile(full):
                    return self.send(404, FAIL)
                with open(full, "rb") as f:
                    return self.send(200, f.read(), "application/pdf" if name.endswith(".pdf") else "application/octet-stream")
            if path == "/pay" and get:
                pay_page(query)
                return self.send(302, b"", "text/plain", [("Location", "switchback_exampledriver://0")])
            if path == "/test/reset" and post:
                reset()
                return self.send(200, DONE)
            if path == "/test/state" and get:
                return self.send(200, state)
            if path == "/test/sms" and get:
                return self.send(200, {"code": state["sms"].get(query.get("phone", ""))})
            if path == "/test/fail" and post:
                state["fail"] = query.get("status")
                return self.send(200, DONE)
            if path == "/test/mark_paid" and post:
                return self.send(200, mark_paid())
            return self.send(404, FAIL)


def main():
    ap = argparse.ArgumentParser(description="Stub backend for the driver app")
    ap.add_argument("--port", type=int, default=18080)
    ap.add_argument("--host", default="127.0.0.1")
    ap.add_argument("-v", "--verbose", action="store_true", help="log each request on stderr")
    args = ap.parse_args()
    Handler.verbose = args.verbose
    reset()
    server = ThreadingHTTPServer((args.host, args.port), Handler)
    server.daemon_threads = True
    signal.signal(signal.SIGTERM, lambda *a: sys.exit(0))
    print(f"listening on http://{args.host}:{server.server_port}", flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass
    finally:
        server.server_close()
        shutil.rmtree(upload_dir, ignore_errors=True)


if __name__ == "__main__":
    main()
