#!/usr/bin/env bash
# Makes the Android libraries usable by a plain Maven build: unpacks each AAR that maven-dependency-plugin
# copied to target/aars, puts its classes into target/classes, and compiles the app's resources together with
# the AARs' resources with Debian's aapt (R for com.ralderia.app, app.base and every AAR package, and the
# resource package that Robolectric reads through com/android/tools/test_config.properties).
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
A=$T/aar
R=$T/generated-sources/r
FW=/usr/share/android-framework-res/framework-res.apk
stamp=$( (ls "$T"/aars; find src/main/res src/main/assets src/main/AndroidManifest.xml -type f -exec sha1sum {} +) | sha1sum)
if [ -f "$T/resources.ap_" ] && [ "$(cat "$T/android.stamp" 2>/dev/null)" = "$stamp" ] \
   && [ -f "$T/classes/com/android/tools/test_config.properties" ]; then
  exit 0
fi
rm -rf "$A" "$R"
mkdir -p "$A" "$R" "$T/classes/com/android/tools"
pkgs=(app.base)
resdirs=(-S src/main/res)
for f in "$T"/aars/*.aar; do
  d=$A/$(basename "$f" .aar)
  mkdir -p "$d"
  unzip -q -o "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$T/classes"
  done
  pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt 1 rejects three forms that newer tools accept.
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    resdirs+=(-S "$d/res")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | grep -v '^com.ralderia.app$' | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${resdirs[@]}" -A src/main/assets -I "$FW" \
  -J "$R" -F "$T/resources.ap_" --extra-packages "$extra"
cat > "$T/classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.ralderia.app
PROPS
echo "$stamp" > "$T/android.stamp"
