#!/bin/bash
# Puts the AARs (listed by maven-dependency-plugin in target/aars.txt) on the class path by unpacking
# their classes into target/classes, and makes R + the resource package with aapt from the app's res
# and every AAR's res. Run by Maven (exec-maven-plugin) in generate-sources.
set -euo pipefail
T=target; AAR=$T/aar; mkdir -p $AAR $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
res=(-S src/main/res); pkgs=()
for f in $(tr ':' ' ' < $T/aars.txt); do
  d=$AAR/$(basename "$f" .aar)
  if [ ! -d "$d" ]; then
    unzip -q -o "$f" -d "$d"
    # aapt v1 refuses <id name="x"/> in values XML
    [ -d "$d/res/values" ] && sed -i 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' "$d"/res/values*/*.xml
    [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d $T/classes
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d $T/classes; done
  fi
  [ -d "$d/res" ] && res+=(-S "$d/res")
  [ -s "$d/R.txt" ] && pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml"))
done
extra=$(printf '%s\n' "${pkgs[@]}" | grep -vx com.next.waywishful | sort -u | paste -sd:)
aapt package -f -m -J $T/generated-sources/r -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --auto-add-overlay --extra-packages "$extra" \
  -F $T/app.ap_
printf 'android_merged_manifest=src/main/AndroidManifest.xml\nandroid_resource_apk=%s/app.ap_\nandroid_custom_package=com.next.waywishful\n' \
  $T > $T/test-classes/com/android/tools/test_config.properties
