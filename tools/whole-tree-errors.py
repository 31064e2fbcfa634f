#!/usr/bin/env python3
"""Compiles the whole of src/main/java, the excludes file ignored, and prints the errors grouped by file.

  python3 tools/whole-tree-errors.py             the listing: Kotlin's errors over the whole tree, then javac's
                                                 over every Java file (against the classes of the last normal build)
  python3 tools/whole-tree-errors.py --summary   one line a file: its error count, most first; files out of the
                                                 build with no error of their own (they need other files out) show 0,
                                                 built files that fail only beside files that are out are marked
  python3 tools/whole-tree-errors.py --write-excludes
                                                 drops the files that fail, round by round, until the rest compiles
                                                 together, and writes the dropped ones to build-excludes.txt
  python3 tools/whole-tree-errors.py --excludes-from LIST
                                                 takes every file that the include list LIST (Ant patterns, one a line)
                                                 names out of build-excludes.txt (all files are out when it is missing)
build-excludes.txt names a folder (`dir/**`) where all of it is out, single files otherwise; Ant reads `$$` as `$`.
Run from the project's root after one `mvn compile` (the AARs must be unpacked into target/classes).
"""
import collections, os, re, shutil, subprocess, sys, tempfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, "src", "main", "java")
INCLUDED = os.path.join(ROOT, "target", "included-src") + os.sep
EXCLUDES = os.path.join(ROOT, "build-excludes.txt")
KT_ERR = re.compile(r"^(?:\[\w+\])?\s*(?:\[\w+\] )?(\S+?\.kt):(\d+):(\d+): error: (.*)$")
JAVA_ERR = re.compile(r"^(?:\[ERROR\] )?(\S+?\.java):\[?(\d+)[,:](\d+)?\]?:? (?:error: )?(.*)$")


def rel(path):
    for base in (INCLUDED, "target/included-src/", SRC + os.sep, ROOT + os.sep):
        if path.startswith(base):
            return path[len(base):]
    return path


def all_sources():
    out = []
    for d, _, files in os.walk(SRC):
        out += [os.path.relpath(os.path.join(d, f), SRC) for f in files if f.endswith((".kt", ".java"))]
    return sorted(out)


def ant_regex(pattern):
    """An Ant pattern (of an include or exclude list) as a regular expression over paths under src/main/java."""
    pattern = pattern.replace("$$", "$")
    segments = (pattern + "**" if pattern.endswith("/") else pattern).split("/")
    regex = ""
    for i, segment in enumerate(segments):
        last = i == len(segments) - 1
        if segment == "**":
            regex += ".*" if last else "(?:.*/)?"
        else:
            regex += "".join("[^/]*" if c == "*" else "[^/]" if c == "?" else re.escape(c) for c in segment)
            regex += "" if last else "/"
    return re.compile(regex)


def matching(list_file, paths):
    """The paths that a list of Ant patterns (one a line) names."""
    patterns = [l.rstrip("\n") for l in open(list_file) if l.strip()]
    literal = {p.replace("$$", "$") for p in patterns if not re.search(r"[*?]|/$", p)}
    regexes = [ant_regex(p) for p in patterns if re.search(r"[*?]|/$", p)]
    return {p for p in paths if p in literal or any(r.fullmatch(p) for r in regexes)}


def excluded():
    """The files that build-excludes.txt keeps out (all of them when it is missing)."""
    paths = all_sources()
    return matching(EXCLUDES, paths) if os.path.exists(EXCLUDES) else set(paths)


def write_excludes(out):
    """Writes the files out of the build: a folder where all of it is out, single files otherwise."""
    out = set(out)
    everything = all_sources()
    lines = []

    def walk(folder):
        inside = [p for p in everything if p.startswith(folder)]
        if folder and inside and all(p in out for p in inside):
            # a folder holding one folder alone is named by the deepest that holds all its files
            subs = {p[len(folder):].split("/")[0] for p in inside}
            if len(subs) == 1 and all("/" in p[len(folder):] for p in inside):
                return walk(folder + subs.pop() + "/")
            lines.append(folder + "**")
            return
        lines.extend(p for p in inside if p in out and "/" not in p[len(folder):])
        for sub in sorted({p[len(folder):].split("/")[0] for p in inside if "/" in p[len(folder):]}):
            walk(folder + sub + "/")

    walk("")
    with open(EXCLUDES, "w") as f:
        f.write("".join(l.replace("$", "$$") + "\n" for l in lines))
    return lines


def mvn_compile(excludes_file):
    """Runs the normal build with the given excludes file; returns (ok, {file: [errors]}, log)."""
    proc = subprocess.run(["mvn", "-B", "compile", "-Dkapt.failonerror=false", "-Dexcludes.file=" + excludes_file],
                          cwd=ROOT, capture_output=True, text=True)
    errors = collections.defaultdict(list)
    lines = proc.stdout.splitlines()
    for i, line in enumerate(lines):
        m = KT_ERR.match(line) or JAVA_ERR.match(line)
        if m and rel(m.group(1)) != m.group(1):
            # javac names the missing symbol on a following line
            symbol = next((l.strip() for l in lines[i + 1:i + 3] if "symbol:" in l), "")
            errors[rel(m.group(1))].append(f"{m.group(2)}:{m.group(3) or ''} {m.group(4)} {symbol}".rstrip())
    return proc.returncode == 0, errors, proc.stdout


def classpath():
    out = os.path.join(ROOT, "target", "classpath.txt")
    subprocess.run(["mvn", "-B", "-q", "dependency:build-classpath", "-Dmdep.outputFile=" + out],
                   cwd=ROOT, check=True)
    return os.path.join(ROOT, "target", "classes") + os.pathsep + open(out).read().strip()


def javac_errors(files):
    errors = collections.defaultdict(list)
    with tempfile.TemporaryDirectory() as tmp:
        args = os.path.join(tmp, "args")
        with open(args, "w") as f:
            f.write("\n".join(os.path.join(SRC, p) for p in files))
            r = os.path.join(ROOT, "target", "generated-sources", "r")
            for d in (r, os.path.join(ROOT, "stubs")):
                for dd, _, fs in os.walk(d):
                    f.write("".join("\n" + os.path.join(dd, x) for x in fs if x.endswith(".java")))
        proc = subprocess.run(["javac", "-proc:none", "-nowarn", "-Xmaxerrs", "1000000", "-encoding", "UTF-8",
                               "-d", tmp, "-cp", classpath(), "@" + args], capture_output=True, text=True)
    for line in proc.stderr.splitlines():
        m = re.match(r"^(\S+\.java):(\d+): error: (.*)$", line)
        if m and m.group(1).startswith(SRC):
            errors[rel(m.group(1))].append(f"{m.group(2)}: {m.group(3)}")
    return errors


def drop_failing():
    out = set()
    round_no = 0
    while True:
        round_no += 1
        with tempfile.NamedTemporaryFile("w", suffix=".txt", delete=False) as f:
            f.write("".join(p.replace("$", "$$") + "\n" for p in sorted(out)))
        ok, errors, log = mvn_compile(f.name)
        os.unlink(f.name)
        print(f"round {round_no}: {len(all_sources()) - len(out)} files, {len(errors)} with errors", flush=True)
        if ok:
            break
        if not errors:
            sys.stdout.write(log[-4000:])
            sys.exit("the build failed with no error that names a file")
        # A file whose only errors name a class that Dagger generates (DaggerX) fails because
        # other files failed; it is dropped only when nothing else is left to drop.
        generated = {p for p, errs in errors.items() if all("Dagger" in e for e in errs)}
        out |= set(errors) - generated or set(errors)
    report(out)


def report(out):
    lines = write_excludes(out)
    print(f"build-excludes.txt: {len(out)} of {len(all_sources())} files out, in {len(lines)} lines "
          f"({sum(l.endswith('/**') for l in lines)} folders)")


def listing(summary):
    # the whole-tree compile deletes the last normal build's classes, which javac below compiles against: kept aside
    classes = os.path.join(ROOT, "target", "classes")
    shutil.rmtree(classes + "-kept", ignore_errors=True)
    if os.path.isdir(classes):
        os.rename(classes, classes + "-kept")
    with tempfile.NamedTemporaryFile("w", suffix=".txt") as nothing:
        _, errors, _ = mvn_compile(nothing.name)
    if os.path.isdir(classes + "-kept"):
        shutil.rmtree(classes, ignore_errors=True)
        os.rename(classes + "-kept", classes)
    errors.update(javac_errors([p for p in all_sources() if p.endswith(".java")]))
    total = sum(len(v) for v in errors.values())
    out = excluded()
    for path in sorted(set(errors) | out, key=lambda p: (-len(errors.get(p, [])), p)):
        note = "" if path in out else "  (built: fails only in the whole tree, beside files that are out)"
        if summary:
            print(f"{len(errors.get(path, [])):6d}  {path}{note}")
        else:
            print(f"== {path} ({len(errors.get(path, []))}){note}")
            for e in errors.get(path, []):
                print("   " + e)
    print(f"whole tree: {total} errors in {len(errors)} of {len(all_sources())} files; out of the build: {len(out)} "
          f"files, {len(out - set(errors))} of them with no error of their own (they need other files that are out)")


if __name__ == "__main__":
    if "--write-excludes" in sys.argv:
        drop_failing()
    elif "--excludes-from" in sys.argv:
        included = matching(sys.argv[sys.argv.index("--excludes-from") + 1], all_sources())
        report(excluded() - included)
    else:
        listing("--summary" in sys.argv)
