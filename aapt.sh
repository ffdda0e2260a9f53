#!/bin/sh
# Unpacks each AAR given, puts its classes in target/classes and makes R for the app and every AAR
# package with Debian's aapt; Robolectric finds the manifest and resources through test_config.
set -e
T=target; rm -rf $T/aar $T/r; mkdir -p $T/aar $T/r $T/classes/com/android/tools
res=""; pkgs=""; n=0
for aar in "$@"; do
  n=$((n + 1)); d=$T/aar/$n
  unzip -qo "$aar" -d $d
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d $T/classes -x 'META-INF/*'
  if [ -d $d/res ]; then
    res="$res -S $d/res"
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)
    pkgs="$pkgs${pkgs:+:}$p"
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk -J $T/r -F $T/res.apk \
  --extra-packages "$pkgs"
javac -nowarn -d $T/classes $(find $T/r -name R.java)
printf 'android_merged_manifest=src/main/AndroidManifest.xml\nandroid_resource_apk=%s/res.apk\n' $T \
  > $T/classes/com/android/tools/test_config.properties
