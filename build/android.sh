#!/usr/bin/env bash
# Maven runs this in generate-sources (pom.xml): it unpacks the AndroidX AARs that
# maven-dependency-plugin copied to target/aar/{main,test}, puts their classes into target/classes
# and target/test-classes, makes every R class and the resource table (target/app.ap_) with
# Debian's aapt, and tells Robolectric where the manifest and resources are.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
MANIFEST=$PWD/src/main/AndroidManifest.xml
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
res=() packages=()
for kind in main test; do
  out=$T/classes; [ $kind = test ] && out=$T/test-classes
  mkdir -p "$out"
  for aar in "$T"/aar/$kind/*.aar; do
    dir=$T/aar/unpacked/$(basename "$aar" .aar)
    rm -rf "$dir"; mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qo "$jar" -d "$out"; fi
    done
    if [ $kind = main ] && [ -d "$dir/res" ]; then
      res+=(-S "$dir/res")
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
  done
done
# Debian's aapt 1 reads neither <id name=".."/> nor the API 31 attribute android:lStar.
find "$T"/aar/unpacked -path '*/res/values*' -name '*.xml' -exec sed -i \
  -e 's#<id name="\([^"]*\)"/>#<item type="id" name="\1"/>#g' -e '/<attr name="android:lStar"\/>/d' {} +
rm -rf "$T/gen"; mkdir -p "$T/gen"
aapt package -f -m --auto-add-overlay -M "$MANIFEST" -S src/main/res "${res[@]}" \
  -I "$FRAMEWORK" -J "$T/gen" -F "$T/app.ap_" --extra-packages "$(IFS=:; echo "${packages[*]}")"
# androidx.core reads ColorStateListItem_android_lStar; it stands where the dropped attribute stood.
find "$T/gen" -name R.java -exec sed -i -E \
  's/^( *public static (final )?int )ColorStateListItem_lStar *= *([0-9]+);/&\n\1ColorStateListItem_android_lStar = \3;/' {} +
javac -nowarn -encoding UTF-8 -d "$T/classes" $(find "$T/gen" -name R.java)
mkdir -p "$T/test-classes/com/android/tools"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.example.los_chatos\n' \
  "$MANIFEST" "$T/app.ap_" > "$T/test-classes/com/android/tools/test_config.properties"
