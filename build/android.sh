#!/usr/bin/env bash
# Android part of the Maven build: unpacks the AARs that copy-dependencies left in target/aar, puts their classes on
# the class path (target/classes), runs aapt over the app's and the AARs' resources to make R (and ButterKnife's R2)
# and the resource APK that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/aar-x" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"
res_args=()
extra=()
for aar in "$T"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/aar-x/$name"
  if [ ! -f "$dir/AndroidManifest.xml" ] || [ "$aar" -nt "$dir/AndroidManifest.xml" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    (cd "$dir" && jar xf "../../aar/$name.aar")
    if [ -f "$dir/classes.jar" ]; then (cd "$T/classes" && jar xf "../aar-x/$name/classes.jar"); fi
    touch "$dir/AndroidManifest.xml"
  fi
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res_args+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && extra+=("$pkg")
done
rm -rf "$T/classes/META-INF"
for p in lib_base lib_bus_qus lib_business lib_login lib_new lib_query lib_update lib_where; do extra+=("com.melriza.$p"); done
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I "$FRAMEWORK" -J "$T/generated-sources/r" -F "$T/resources.apk" \
  --extra-packages "$(IFS=:; echo "${extra[*]}")"
# ButterKnife's R2: the same package's R under another name.
for p in lib_business lib_bus_qus lib_login lib_query lib_new lib_where; do
  d="$T/generated-sources/r/com/melriza/$p"
  sed 's/\bclass R\b/class R2/' "$d/R.java" > "$d/R2.java"
done
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$(pwd)/$T/resources.apk
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_custom_package=com.melriza.ymfund
PROPS
