#!/bin/bash
# kotlinc.sh <kotlinc jar dir> <output dir> <classpath> <javac-only class path> <exclusion list> <kotlinc args...> -- <source roots...>
# Compiles the .kt and .java files under the source roots, less the paths named in the exclusion list
# (one path a line, relative to the project root, # starts a comment), with the embeddable Kotlin
# compiler and then javac. kotlinc writes into <output dir>-kt and the classes are copied into
# <output dir>: kotlinc must not write into a directory that is also on its class path
# (target/classes holds the unpacked AAR classes) - when it does, nested classes of that directory
# become unresolvable ("cannot access 'androidx.core.app.TaskStackBuilder.SupportParentable'").
set -euo pipefail
KC=$1 OUT=$2 CP=$3 JCP=$4 EXCL=$5; shift 5
ARGS=(); while [ $# -gt 0 ] && [ "$1" != "--" ]; do ARGS+=("$1"); shift; done; shift
LIST=$(mktemp); trap 'rm -f $LIST $LIST.*' EXIT
for r in "$@"; do if [ -d "$r" ]; then find "$r" -name '*.kt' -o -name '*.java' -type f; fi; done | sort > $LIST.all
if [ -f "$EXCL" ]; then
  ROOT=$(cd "$(dirname "$EXCL")" && pwd)
  sed -e 's/#.*//' -e 's/[[:space:]]*$//' -e '/^$/d' -e "s|^|$ROOT/|" "$EXCL" | sort > $LIST.ex
  comm -23 $LIST.all $LIST.ex > $LIST
else cp $LIST.all $LIST; fi
[ -s $LIST ] || exit 0
rm -rf "$OUT-kt"; mkdir -p "$OUT-kt" "$OUT"
java -Xmx3g -cp "$KC/*" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -no-reflect -jvm-target 17 \
  -d "$OUT-kt" -cp "$CP" "${ARGS[@]}" $(cat $LIST)
cp -r "$OUT-kt/." "$OUT/"
grep '\.java$' $LIST > $LIST.java || true
if [ -s $LIST.java ]; then
  javac -nowarn -Xmaxerrs 100000 -encoding UTF-8 --release 17 -proc:none -d "$OUT" -cp "$OUT:$CP:$JCP" @$LIST.java
fi
