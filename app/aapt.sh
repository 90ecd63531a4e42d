#!/usr/bin/env bash
# Android resources through Debian's aapt 1: R.java for the app and for every AAR package, and the resources apk
# that Robolectric loads (test_config.properties points at it).
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
target=${1:-$root/app/target}
aars=$root/android-libs/target/aars
gen=$target/generated-sources/r
rm -rf "$gen" && mkdir -p "$gen"
args=(-S "$root/src/main/res")
packages=()
for dir in "$aars"/*/; do
  [ -d "$dir/res" ] && args+=(-S "$dir/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
aapt package -f -m -J "$gen" -M "$root/src/main/AndroidManifest.xml" "${args[@]}" --auto-add-overlay \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -I /usr/share/android-framework-res/framework-res.apk \
  -F "$target/resources.ap_" -A "$root/src/main/assets"
