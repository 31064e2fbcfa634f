#!/usr/bin/env python3
"""Compiles the whole of src/main/java, the include list ignored, and prints the errors grouped by file.

  python3 tools/whole-tree-errors.py             the listing: Kotlin's errors over the whole tree, then javac's
                                                 over every Java file (against the classes of the last normal build)
  python3 tools/whole-tree-errors.py --summary   one line a file: its error count, most first
  python3 tools/whole-tree-errors.py --write-includes
                                                 drops the files that fail, round by round, until the rest compiles
                                                 together, and writes them to build-includes.txt
Run from the project's root after one `mvn compile` (the AARs must be unpacked into target/classes).
"""
import collections, os, re, shutil, subprocess, sys, tempfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, "src", "main", "java")
INCLUDED = os.path.join(ROOT, "target", "included-src") + os.sep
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


def mvn_compile(includes_file):
    """Runs the normal build on the given include list; returns (ok, {file: [errors]}, log)."""
    proc = subprocess.run(["mvn", "-B", "compile", "-Dkapt.failonerror=false", "-Dincludes.file=" + includes_file],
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


def write_includes():
    current = all_sources()
    round_no = 0
    while True:
        round_no += 1
        with tempfile.NamedTemporaryFile("w", suffix=".txt", delete=False) as f:
            f.write("\n".join(current) + "\n")
        ok, errors, log = mvn_compile(f.name)
        os.unlink(f.name)
        print(f"round {round_no}: {len(current)} files, {len(errors)} with errors", flush=True)
        if ok:
            break
        if not errors:
            sys.stdout.write(log[-4000:])
            sys.exit("the build failed with no error that names a file")
        # A file whose only errors name a class that Dagger generates (DaggerX) fails because
        # other files failed; it is dropped only when nothing else is left to drop.
        generated = {p for p, errs in errors.items() if all("Dagger" in e for e in errs)}
        drop = set(errors) - generated or set(errors)
        current = [p for p in current if p not in drop]
    with open(os.path.join(ROOT, "build-includes.txt"), "w") as f:
        f.write("\n".join(current) + "\n")
    print(f"build-includes.txt: {len(current)} files")


def listing(summary):
    everything = os.path.join(ROOT, "tools", "whole-tree-includes.txt")
    # the whole-tree compile deletes the last normal build's classes, which javac below compiles against: kept aside
    classes = os.path.join(ROOT, "target", "classes")
    shutil.rmtree(classes + "-kept", ignore_errors=True)
    if os.path.isdir(classes):
        os.rename(classes, classes + "-kept")
    _, errors, _ = mvn_compile(everything)
    if os.path.isdir(classes + "-kept"):
        shutil.rmtree(classes, ignore_errors=True)
        os.rename(classes + "-kept", classes)
    errors.update(javac_errors([p for p in all_sources() if p.endswith(".java")]))
    total = sum(len(v) for v in errors.values())
    for path in sorted(errors, key=lambda p: (-len(errors[p]), p)):
        if summary:
            print(f"{len(errors[path]):6d}  {path}")
        else:
            print(f"== {path} ({len(errors[path])})")
            for e in errors[path]:
                print("   " + e)
    print(f"whole tree: {total} errors in {len(errors)} of {len(all_sources())} files")


if __name__ == "__main__":
    if "--write-includes" in sys.argv:
        write_includes()
    else:
        listing("--summary" in sys.argv)
