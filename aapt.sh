#!/bin/bash
# Unpacks the AARs onto the class path and runs Debian's aapt: R for the app, the library package
# and each AAR package, and the resource APK that Robolectric reads (test_config.properties; the manifest there registers the receivers).
set -e
T=target
rm -rf $T/aars; mkdir -p $T/aars $T/classes $T/generated-sources/r src/main/res src/main/assets
for a in $T/aar-files/*.aar; do n=$(basename $a .aar); mkdir -p $T/aars/$n; unzip -qo $a -d $T/aars/$n; [ -f $T/aars/$n/classes.jar ] && unzip -qo $T/aars/$n/classes.jar -d $T/classes -x "META-INF/*" 2>/dev/null || true; done
res=(); pk=(com.github.cytetec.library)
for d in $T/aars/*; do
  case $(basename $d) in support-*) continue;; esac
  if [ -d $d/res ] && [ -n "$(ls $d/res)" ]; then res+=(-S $d/res); pk+=($(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2)); fi
done
extra=$(IFS=:; echo "${pk[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/resources.ap_ \
  --extra-packages "$extra" --min-sdk-version 21 --target-sdk-version 34
rm -f $T/generated-sources/r/com/torvira/youe/Manifest.java
mkdir -p $T/test-classes/com/android/tools
printf 'android_resource_apk=%s\nandroid_merged_assets=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.torvira.youe\n' \
  "$PWD/$T/resources.ap_" "$PWD/src/main/assets" "$PWD/src/main/AndroidManifest.xml" > $T/test-classes/com/android/tools/test_config.properties
