#!/usr/bin/env bash
# The all-files compile: compiles every file of src/main/java (the compiled set and the files that
# build/compile-excludes.txt still leaves out) and prints each remaining error with its file, then a
# count of errors per file. It never touches target/: it builds in its own folder.
#
#   build/compile-all.sh [-d BUILD_DIR] [PATTERN ...]
#
# PATTERNs (Ant patterns relative to src/main/java, e.g. 'app/ui/**/*.kt') are left out of this run
# only. Kotlin compiles first and a Kotlin error stops the run before javac: to see the Java errors of
# an area, leave the failing .kt files out with patterns.
set -uo pipefail
cd "$(dirname "$0")/.."
DIR=target-all
if [ "${1:-}" = -d ]; then DIR=$2; shift 2; fi
mkdir -p "$DIR"
DIR=$(cd "$DIR" && pwd)
LIST=$DIR/all-excludes.txt
printf '%s\n' "$@" > "$LIST"
LOG=$DIR/compile-all.log
mvn -B -o compile -Dbuild.dir="$DIR" -Dcompile.excludes="$LIST" > "$LOG" 2>&1
rc=$?
# javac: "[ERROR] /path/File.java:[12,5] message"; kotlinc: "[ERROR] file:///path/File.kt:12:5 message"
grep -E '^\[ERROR\] (file://)?/.*\.(java|kt)' "$LOG" | sed -e "s#file://##" -e "s#$DIR/staged-src/main/java/##" -e "s#$PWD/##" | awk '!seen[$0]++' > "$DIR/errors.txt"
cat "$DIR/errors.txt"
echo "== errors per file"
sed -E 's#^\[ERROR\] ([^:]*\.(java|kt)).*#\1#' "$DIR/errors.txt" | sort | uniq -c | sort -rn
echo "== $(wc -l < "$DIR/errors.txt") errors in $(sed -E 's#^\[ERROR\] ([^:]*\.(java|kt)).*#\1#' "$DIR/errors.txt" | sort -u | wc -l) files (maven exit $rc; log: $LOG)"
