#!/usr/bin/env bash
# The native HRTF library vrtheater_native, built with gcc for this machine so that the JVM under Robolectric loads it
# (surefire's -Djava.library.path points at <target>/native).
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
out=$1/native
mkdir -p "$out"
sources=("$root"/src/main/cpp/*.c)
jdk=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
gcc -O2 -shared -fPIC -I"$jdk/include" -I"$jdk/include/linux" -o "$out/libvrtheater_native.so" "${sources[@]}" -lm
