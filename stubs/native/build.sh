#!/usr/bin/env bash
# Builds each stubs/native/<name>.c into <out>/lib<name>.so (JNI stand-ins of native libraries; see README).
# Usage: build.sh <java.home> <out dir>
set -euo pipefail
java_home=$1
out=$2
mkdir -p "$out"
for c in "$(dirname "$0")"/*.c; do
  [ -e "$c" ] || continue
  name=$(basename "$c" .c)
  gcc -shared -fPIC -O2 -I"$java_home/include" -I"$java_home/include/linux" -o "$out/lib$name.so" "$c"
done
