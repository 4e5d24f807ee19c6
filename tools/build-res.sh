#!/usr/bin/env bash
# Compile Android resources with Debian's aapt v1 (apt-get install -y aapt android-framework-res):
# the app's src/main/res plus the res/ of every AAR unpacked under <builddir>/aar/<artifactId>/.
#
# Usage: build-res.sh <basedir> <builddir> <app-package> <skip-packages> <add-packages>
#   <skip-packages>  colon-separated library packages to NOT generate an R for (e.g. one whose
#                    R.java is checked in), may be empty
#   <add-packages>   colon-separated extra packages to generate an R for, may be empty
# Writes <builddir>/generated-sources/r/**/R.java for the app package and for every library package
# whose AAR ships a non-empty R.txt, plus <builddir>/res/{resources.ap_,R.txt,AndroidManifest.xml}.
set -euo pipefail
base=$1 build=$2 app_pkg=$3 skip=":${4:-}:" add=${5:-}
framework=/usr/share/android-framework-res/framework-res.apk
[ -f "$framework" ] || { echo "missing $framework: apt-get install -y aapt android-framework-res" >&2; exit 1; }

gen=$build/generated-sources/r
out=$build/res
rm -rf "$gen" "$out"; mkdir -p "$gen" "$out"

# aapt v1 rejects two AAPT2-isms found in newer AARs; rewrite them in the extracted copies:
#  <id name="x"/>                       -> <item type="id" name="x"/>
#  <attr format="..." name="android:x"> -> <attr name="android:x">   (inside declare-styleable)
find "$build"/aar/*/res -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
  -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<id name="([^"]*)"[[:space:]]*></id>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
  -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g'

# first -S = base package (the app); later -S = overlays; on a clash the leftmost -S wins
res_args=(-S "$base/src/main/res" -S "$base/stubs/res")
packages=()
[ -n "$add" ] && IFS=: read -r -a packages <<< "$add"
for aar in "$build"/aar/*/; do
  aar=${aar%/}
  [ -f "$aar/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n1)
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then res_args+=(-S "$aar/res"); fi
  if [ -s "$aar/R.txt" ] && [ "$pkg" != "$app_pkg" ] && [[ "$skip" != *":$pkg:"* ]]; then packages+=("$pkg"); fi
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)

cmd=(aapt package -f -m --auto-add-overlay
     -M "$base/src/main/AndroidManifest.xml"
     -I "$framework"
     "${res_args[@]}"
     -J "$gen"
     --extra-packages "$extra"
     --output-text-symbols "$out"
     -F "$out/resources.ap_")
printf '%q ' "${cmd[@]}" > "$out/aapt-command.txt"
"${cmd[@]}"
cp "$base/src/main/AndroidManifest.xml" "$out/AndroidManifest.xml"
echo "[aapt] R.java for $app_pkg + ${#packages[@]} more packages; resources in $out/resources.ap_"
