#!/bin/bash
# Builds R.java for the app and its libraries and the resource table that Robolectric loads.
set -e
cd "$(dirname "$0")"
out=target/generated-sources/r
mkdir -p "$out" target/test-classes/com/android/tools
mkdir -p target/classes
for a in target/aars/*.aar; do
  d=${a%.aar}
  [ -d "$d" ] && continue
  mkdir -p "$d" && unzip -qo "$a" 'classes.jar' 'res/*' AndroidManifest.xml -d "$d" 2>/dev/null || true
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d target/classes -x 'META-INF/*'
done
args=()
pkgs=()
for d in target/aars/*/; do
  [ -d "$d/res" ] && args+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$out" -F target/resources.ap_ \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
cat > target/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$PWD/target/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.lordemex.pyzs
P
