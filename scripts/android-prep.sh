#!/usr/bin/env bash
# Run by Maven in generate-sources: puts the AARs' classes on the class paths (main AARs into
# target/classes, test-only ones into target/test-classes) and makes R and target/resources.apk
# with Debian's aapt from src/main and every AAR's resources.
# It also clears target/src, which the pom then fills with the sources to compile.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
rm -rf "$t/aar" "$t/generated-sources/r" "$t/src"
mkdir -p "$t/aar" "$t/generated-sources/r" "$t/classes" "$t/test-classes"
res=() pkgs=lt.inbox.mailapp
for a in "$t"/aars/*/*.aar; do
  d="$t/aar/$(basename "$a" .aar)"
  out="$t/classes"; [[ $a == */test/* ]] && out="$t/test-classes"
  unzip -qo "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$out"
  done
  if [ -s "$d/R.txt" ] && [ -d "$d/res" ]; then
    # aapt2's <id name="x"/> is written in the form this aapt reads; android:lStar is not in
    # Debian's framework-res.
    find "$d/res" -name '*.xml' -path '*values*' -exec sed -i \
      -e 's/<id name="\([^"]*\)"\/>/<item type="id" name="\1"\/>/g' -e '/<attr name="android:lStar"\/>/d' {} +
    res+=(-S "$d/res")
    pkgs+=":$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$pkgs" \
  -J "$t/generated-sources/r" -F "$t/resources.apk"
