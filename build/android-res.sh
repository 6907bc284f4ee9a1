#!/usr/bin/env bash
# Puts the AARs' classes on the class paths and compiles the app's resources with Debian's aapt (v1):
# target/classes gets each main AAR's classes.jar (and libs/*.jar), target/test-classes each test AAR's,
# target/resources.ap_ the resources APK that Robolectric reads, target/generated-sources/r the R classes.
# Usage: android-res.sh <target dir> <framework-res.apk> <extra R packages, ':'-separated>
set -euo pipefail
target=$1 framework=$2 packages=$3
work=$target/aar
rm -rf "$work" && mkdir -p "$work" "$target/classes" "$target/test-classes" "$target/generated-sources/r"
res=()
unpack() { # <aar> <classes dir> [main: its res go into the APK]
  local dir=$work/$(basename "$1" .aar)
  unzip -q -o "$1" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$2"
  done
  if [ -n "${3:-}" ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res+=(-S "$dir/res")
    packages+=":$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
    # aapt v1 refuses some newer resource XML: rewrite the copies.
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name=("[^"]*")( */>|></id>)#<item type="id" name=\1/>#g' \
      -e 's#<id name=("[^"]*")>#<item type="id" name=\1>#g' \
      -e 's#(<attr[^>]*) format="[^"]*"([^>]*name="android:)#\1\2#g' \
      -e 's#(<attr name="android:[^"]*")[^>]*format="[^"]*"#\1#g' \
      -e 's#<dimen name=("[^"]*")>([^<]*%)</dimen>#<item type="dimen" name=\1>\2</item>#g' {} +
    find "$dir/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
  fi
}
for aar in "$target"/aars/*.aar; do unpack "$aar" "$target/classes" main; done
for aar in "$target"/test-aars/*.aar; do [ -f "$aar" ] && unpack "$aar" "$target/test-classes"; done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-crunch -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  "${assets[@]}" -I "$framework" --extra-packages "$packages" -J "$target/generated-sources/r" -F "$target/resources.ap_"
